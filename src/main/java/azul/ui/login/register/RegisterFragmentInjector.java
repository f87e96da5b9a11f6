package azul.ui.login.register;

public interface RegisterFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type to inject a RegisterFragment.
   */
  void injectFragment(RegisterFragment fragment);
}
