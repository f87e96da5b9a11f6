/*
 * Declares a single inject method that takes a ForgotPasswordFragment instance.
 */
package azul.ui.login.forgotpass;

public interface ForgotPasswordFragmentInjector {
    void inject(ForgotPasswordFragment fragment);

}
