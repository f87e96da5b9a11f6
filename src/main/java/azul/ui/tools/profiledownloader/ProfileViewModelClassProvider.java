/*
 * Returns ProfileViewModel's fully qualified class name as a string. Holder creates and discards
 * one instance when it is initialised.
 */
package azul.ui.tools.profiledownloader;

public final class ProfileViewModelClassProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
    return "azul.ui.tools.profiledownloader.ProfileViewModel";
  }

  public static final class Holder {
    static {
      // The created instance is not kept.
      new ProfileViewModelClassProvider();
    }
  }
}
