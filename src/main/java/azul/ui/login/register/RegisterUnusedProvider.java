package azul.ui.login.register;

import android.app.Application;
import azul.network.repositories.AuthRepository;
import azul.storage.sharedpreferences.PreferenceStore;

/**
 * Builds a RegisterViewModel from the component's objects on each call.
 */
public final class RegisterUnusedProvider implements javax.inject.Provider {
  private final Application application;
  private final PreferenceStore preferences;
  private final AuthRepository authRepository;

  public RegisterUnusedProvider(Application application, PreferenceStore preferences, AuthRepository authRepository) {
    this.application = application;
    this.preferences = preferences;
    this.authRepository = authRepository;
  }

  /**
   * Returns Object, so callers cast the result to RegisterViewModel themselves.
   */
  @Override
  public final Object get() {
    return new RegisterViewModel(application, preferences, authRepository);
  }
}
