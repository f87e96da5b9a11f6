/*
 * Supplies RegisterViewModel's fully qualified class name as a plain string. Holder builds one
 * throwaway instance when it is initialised.
 */
package azul.ui.login.register;

public final class RegisterViewModelClassProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
    return "azul.ui.login.register.RegisterViewModel";
  }

  public static final class Holder {
    static {
      // The created instance is not kept.
      new RegisterViewModelClassProvider();
    }
  }
}
