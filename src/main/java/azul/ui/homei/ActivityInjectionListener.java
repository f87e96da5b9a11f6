/*
 * Injects a MainAzulActivity's dependencies the first time its context becomes available. It uses
 * the injected flag it shares with BaseHiltActivity, so a repeated callback does not inject a
 * second time.
 */
package azul.ui.homei;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ActivityInjectionListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityInjectionListener(MainAzulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((MainAzulActivity) activity);
        }
    }
}
