/*
 * Declares a single inject method that takes a LoginFragment instance.
 */
package azul.ui.login;

public interface LoginFragmentInjector {
    void inject(LoginFragment fragment);

}
