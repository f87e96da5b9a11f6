/*
 * Returns UpdatePassViewModel's fully qualified class name as a string. The nested Holder only
 * creates one instance during its static initialisation.
 */
package azul.ui.login.updateinfo;

public final class UpdatePassViewModelClassProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
    return "azul.ui.login.updateinfo.UpdatePassViewModel";
  }

  public static final class Holder {
    static {
      // The created instance is not kept.
      new UpdatePassViewModelClassProvider();
    }
  }
}
