/*
 * Runs when the activity's context becomes available. It injects the activity through
 * ProfileDownloaderInjector at most once, using the activity's injected flag as the guard.
 */
package azul.ui.tools.profiledownloader;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once its context is available
class ProfileDownloadContextListener implements OnContextAvailableListener {
    public final ProfileDownloadBaseActivity activity;

    public ProfileDownloadContextListener(ProfileImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated context-available event does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((ProfileDownloaderInjector) activity.generatedComponent()).injectActivity((ProfileImageActivity) activity);
        }
    }
}
