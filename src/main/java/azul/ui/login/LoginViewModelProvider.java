package azul.ui.login;

import javax.inject.Provider;

/**
 * Provider whose get() never returns a value; nothing may depend on it.
 */
public final class LoginViewModelProvider
implements Provider {

    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
