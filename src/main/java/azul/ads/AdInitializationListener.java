package azul.ads;

import androidx.lifecycle.f0_2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import internal.Intrinsics;

import azul.ui.tools.profiledownloader.ProfileImageActivity;

/**
 * kind selects the branch: 0 takes the first one, and every other value takes the default.
 */
public final class AdInitializationListener implements OnInitializationCompleteListener {
    public final int kind;

    public AdInitializationListener(int n) {
        kind = n;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Neither branch uses the initialization status apart from passing it to Intrinsics.k.
        switch (this.kind) {
            case 0:
                {
                    f0_2 adStateLiveData = AppOpenAdLoader.adStateLiveData;
                    Intrinsics.k(initializationStatus, "it");
                    return;
                }
            default:
                {
                    int zero = ProfileImageActivity.ZERO;
                    Intrinsics.k(initializationStatus, "it");
                    return;
                }
        }
    }
}
