/*
 * Holds the Application, preference store and auth repository given once; the fields are final, so
 * every LoginViewModel from get uses these same three objects.
 */
package azul.ui.login;

import android.app.Application;
import azul.network.repositories.AuthRepository;
import azul.storage.sharedpreferences.PreferenceStore;
import javax.inject.Provider;

/**
 * Builds a LoginViewModel from the component's objects on each call.
 */
public final class LoginViewModelProvider
implements Provider {
    private final Application application;
    private final PreferenceStore preferences;
    private final AuthRepository authRepository;

    public LoginViewModelProvider(Application application, PreferenceStore preferences, AuthRepository authRepository) {
        this.application = application;
        this.preferences = preferences;
        this.authRepository = authRepository;
    }

    @Override
    public final Object get() {
        // Argument order follows the constructor: application, preferences, then auth repository.
        return new LoginViewModel(application, preferences, authRepository);
    }
}
