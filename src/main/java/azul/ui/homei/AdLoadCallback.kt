/*
 * Handles the interstitial load result for MainFragment. On success it stores the ad on the
 * fragment and shows it at once on the activity; on failure it clears the ad and the progress
 * flags.
 */
package azul.ui.homei

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdLoadCallback(
    private val fragment: MainFragment,
    private val activity: Activity
) : InterstitialAdLoadCallback() {
    
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        fragment.isAdShown = true
        fragment.interstitialAd = interstitialAd
        fragment.viewModel.isAdLoading.value = false
        
        // The callback is attached before show so that AdContentCallback receives the ad's
        // full-screen events.
        fragment.interstitialAd?.fullScreenContentCallback = AdContentCallback(fragment)
        fragment.interstitialAd?.show(activity)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        fragment.interstitialAd = null
        fragment.isAdShown = false
        fragment.viewModel.setProgress(false)
        fragment.viewModel.isAdLoading.value = false
        
        // A null or empty configs list leaves the loading flag untouched.
        if (fragment.viewModel.configs.value?.isNotEmpty() == true) {
            fragment.viewModel.setLoading(false)
        }
    }
}
