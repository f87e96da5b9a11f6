/*
 * Holds a preference store and an auth repository given once; every ForgotPasswordViewModel from
 * get is built on these same two objects.
 */
package azul.ui.login.forgotpass;

import azul.network.repositories.AuthRepository;
import azul.storage.sharedpreferences.PreferenceStore;
import javax.inject.Provider;

/**
 * Builds a ForgotPasswordViewModel from the component's objects on each call.
 */
public final class ForgotPasswordViewModelProvider
implements Provider {
    private final PreferenceStore preferences;
    private final AuthRepository authRepository;

    public ForgotPasswordViewModelProvider(PreferenceStore preferences, AuthRepository authRepository) {
        this.preferences = preferences;
        this.authRepository = authRepository;
    }

    @Override
    public final Object get() {
        // Preferences come first, then the auth repository, matching the constructor.
        return new ForgotPasswordViewModel(preferences, authRepository);
    }

}
