/*
 * Ignores the mobile ads initialization result after Intrinsics checks that the status is
 * non-null; a null status makes it throw.
 */
package azul.ui.homei;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(final InitializationStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
