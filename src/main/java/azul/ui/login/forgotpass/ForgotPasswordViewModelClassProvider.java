/*
 * Returns the fully qualified ForgotPasswordViewModel class name as a string; Holder's static
 * block builds one instance and discards it.
 */
package azul.ui.login.forgotpass;

import javax.inject.Provider;

public final class ForgotPasswordViewModelClassProvider
implements Provider {

    @Override
    public final Object get() {
        return "azul.ui.login.forgotpass.ForgotPasswordViewModel";
    }

    public static final class Holder {

        static {
            new ForgotPasswordViewModelClassProvider();
        }
    }

}
