/*
 * Holds the application, preference store and auth repository passed at construction. It hands
 * them unchanged to a new RegisterViewModel constructor on every get(), keeping no instance
 * between calls.
 */
package azul.ui.login.updateinfo;

import android.app.Application;
import azul.network.repositories.AuthRepository;
import azul.storage.sharedpreferences.PreferenceStore;

/**
 * Builds an UpdatePassViewModel from the component's objects on each call.
 */
public final class UpdatePassUnusedProvider implements javax.inject.Provider {
  private final Application application;
  private final PreferenceStore preferences;
  private final AuthRepository authRepository;

  public UpdatePassUnusedProvider(Application application, PreferenceStore preferences, AuthRepository authRepository) {
    this.application = application;
    this.preferences = preferences;
    this.authRepository = authRepository;
  }

  @Override
  public final Object get() {
    return new UpdatePassViewModel(application, preferences, authRepository);
  }
}
