package azul.ads;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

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
                    MutableLiveData<AdState> adStateLiveData = AppOpenAdLoader.Companion.getAdStateLiveData();
                    Intrinsics.checkNotNullParameter(initializationStatus, "it");
                    return;
                }
            default:
                {
                    int zero = ProfileImageActivity.ZERO;
                    Intrinsics.checkNotNullParameter(initializationStatus, "it");
                    return;
                }
        }
    }
}
