/*
 * Returns the fully qualified LoginViewModel class name as a string; Holder's static block builds
 * one instance and discards it.
 */
package azul.ui.login;

import javax.inject.Provider;

public final class LoginViewModelClassProvider
implements Provider {

    @Override
    public final Object get() {
        return "azul.ui.login.LoginViewModel";
    }

    public static final class Holder {

        static {
            new LoginViewModelClassProvider();
        }
    }

}
