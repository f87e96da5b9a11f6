/*
 * Holds an Application, a preference store, the config and auth repositories and a server
 * repository, all given once at construction. The fields are final, so every view model that get
 * returns shares these same five objects.
 */
package azul.ui.homei;

import android.app.Application;

import javax.inject.Provider;

import azul.network.repositories.AuthRepository;
import azul.network.repositories.ConfigRepositoryBase;
import azul.storage.database.ServerRepository;
import azul.storage.sharedpreferences.PreferenceStore;

/**
 * Builds a MainViewModel from the component's objects on each call.
 */
public final class MainViewModelProvider
implements Provider {
    private final Application application;
    private final PreferenceStore preferences;
    private final ConfigRepositoryBase configRepository;
    private final AuthRepository authRepository;
    private final ServerRepository database;

    public MainViewModelProvider(Application application, PreferenceStore preferences, ConfigRepositoryBase configRepository,
            AuthRepository authRepository, ServerRepository database) {
        this.application = application;
        this.preferences = preferences;
        this.configRepository = configRepository;
        this.authRepository = authRepository;
        this.database = database;
    }

    @Override
    public final Object get() {
        // Argument order follows the MainViewModel constructor: application, preferences, config
        // repository, auth repository, server repository.
        return new MainViewModel(application, preferences, configRepository, authRepository, database);
    }

}
