/*
 * Starts loading an interstitial ad once mobile ads initialization completes, using the stored
 * activity and ad unit id with a default AdRequest. The load result is handed to an AdLoadCallback
 * built from the fragment and the activity.
 */
package azul.ui.homei;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader implements OnInitializationCompleteListener {

    public final Activity activity;
    public final String adId;
    public final MainFragment fragment;

    public InterstitialAdLoader(FragmentActivity activity, String adId, MainFragment fragment) {
        this.activity = activity;
        this.adId = adId;
        this.fragment = fragment;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // The initialization status is ignored, so the load is tried whatever the adapters
        // reported.
        final AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        InterstitialAd.load(this.activity, this.adId, build, new AdLoadCallback(fragment, this.activity));
    }
}
