/*
 * Click listener holding a ProfileImageActivity. It calls finish() on that activity whatever view
 * was clicked.
 */
package azul.ui.tools.profiledownloader;

import android.view.View;

// Closes the profile screen
public final class ProfileCloseClickListener implements View.OnClickListener {
    public final ProfileImageActivity activity;

    public ProfileCloseClickListener(ProfileImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
