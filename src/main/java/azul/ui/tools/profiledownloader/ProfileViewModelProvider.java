package azul.ui.tools.profiledownloader;

// Provides a new ProfileViewModel on each call
public final class ProfileViewModelProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
    // Each get() builds a fresh instance; nothing is cached.
    return new ProfileViewModel();
  }

  public static final class Holder {
    static {
      // The created instance is not kept.
      new ProfileViewModelProvider();
    }
  }
}
