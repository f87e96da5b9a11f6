package azul.ui.tools.profiledownloader

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * A callback class for handling full-screen advertisements related to the ProfileImageActivity.
 *
 * @param activity The reference to the ProfileImageActivity that triggered the ad callbacks.
 */
class FullScreenAdCallback(private val activity: ProfileImageActivity) : FullScreenContentCallback() {

    /**
     * Called when the full-screen content is dismissed by the user.
     */
    override fun onAdDismissedFullScreenContent() {
        // Reset the interstitialAd reference in the ProfileImageActivity
        activity.interstitialAd = null
    }

    /**
     * Called when the full-screen content fails to be displayed.
     *
     * @param adError The error that occurred when trying to display the full-screen content.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Reset the interstitialAd reference in the ProfileImageActivity
        activity.interstitialAd = null
    }

    /**
     * Called when an ad click is recorded.
     */
    override fun onAdClicked() {
        // Not used in this implementation, but can be used for tracking ad interactions if needed.
    }

    /**
     * Called when an ad is shown and the impression is recorded.
     */
    override fun onAdImpression() {
        // Not used in this implementation, but can be used for tracking ad impressions if needed.
    }

    /**
     * Called when an ad is shown and becomes visible.
     */
    override fun onAdShowedFullScreenContent() {
        // Not used in this implementation, but can be used for additional tracking or customization if needed.
    }
}
