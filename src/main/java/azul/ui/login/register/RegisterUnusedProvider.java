package azul.ui.login.register;

/**
 * get() never returns a value; every caller receives an exception.
 */
public final class RegisterUnusedProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
