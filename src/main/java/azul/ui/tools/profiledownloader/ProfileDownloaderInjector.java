package azul.ui.tools.profiledownloader;

// Injector for ProfileImageActivity
public interface ProfileDownloaderInjector {
  /**
   * The object returned by generatedComponent() is cast to this type to inject ProfileImageActivity.
   */
  void injectActivity(ProfileImageActivity activity);
}
