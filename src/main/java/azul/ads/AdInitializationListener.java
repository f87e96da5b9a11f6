/*
 * Receives the ads SDK's initialization callback; for every kind, including 0,
 * onInitializationComplete returns at once and ignores the reported status.
 */
package azul.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    /**
     * Selects the switch branch in the callback, though each branch returns without acting.
     */
    public final int kind;

    public AdInitializationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.kind) {
            case 0:
                {
                    return;
                }
            default:
                {
                    return;
                }
        }
    }
}
