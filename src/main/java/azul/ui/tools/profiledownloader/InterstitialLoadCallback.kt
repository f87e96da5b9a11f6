package azul.ui.tools.profiledownloader

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Callback class for InterstitialAd loading events.
 *
 * @param activity The ProfileImageActivity where the InterstitialAd will be displayed.
 */
class InterstitialLoadCallback(private val activity: ProfileImageActivity) : InterstitialAdLoadCallback() {

    /**
     * Callback method called when the InterstitialAd fails to load.
     *
     * @param adError The LoadAdError if the ad fails to load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Set the interstitialAd variable of ProfileImageActivity to null to indicate the ad loading failure.
        activity.interstitialAd = null
    }

    /**
     * Callback method called when the InterstitialAd has been successfully loaded.
     *
     * @param interstitialAd The InterstitialAd object that has been loaded.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Set the interstitialAd variable of ProfileImageActivity to the loaded InterstitialAd.
        activity.interstitialAd = interstitialAd
        // Set the fullScreenContentCallback for the interstitialAd to handle full-screen content events.
        interstitialAd.fullScreenContentCallback = FullScreenAdCallback(activity)
    }
}
