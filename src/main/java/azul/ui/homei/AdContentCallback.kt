/*
 * Keeps the fragment's ad fields and view-model flags in step with a full-screen ad's lifecycle.
 * Every callback clears the progress indicator and clears the loading state only when at least one
 * config is loaded, so the screen stays loading while the config list is empty. Dismissal, failure
 * and impression also drop the stored interstitial and post false to connectedState.
 */
package azul.ui.homei

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdContentCallback(private val fragment: MainFragment) : FullScreenContentCallback() {
    override fun onAdClicked() {}
    override fun onAdDismissedFullScreenContent() {
        fragment.interstitialAd = null
        fragment.isAdShown = false
        fragment.viewModel.setProgress(false)
        fragment.viewModel.connectedState.postValue(false)
        if (fragment.viewModel.configs.value.orEmpty().isNotEmpty()) {
            fragment.viewModel.setLoading(false)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.interstitialAd = null
        fragment.isAdShown = false
        fragment.viewModel.connectedState.postValue(false)
        fragment.viewModel.setProgress(false)
        if (fragment.viewModel.configs.value.orEmpty().isNotEmpty()) {
            fragment.viewModel.setLoading(false)
        }
    }

    /**
     * An impression marks the ad as shown but still discards the interstitial reference, unlike
     * dismissal and failure, which reset isAdShown to false.
     */
    override fun onAdImpression() {
        fragment.interstitialAd = null
        fragment.isAdShown = true
        fragment.viewModel.connectedState.postValue(false)
        fragment.viewModel.setProgress(false)
        if (fragment.viewModel.configs.value.orEmpty().isNotEmpty()) {
            fragment.viewModel.setLoading(false)
        }
    }

    override fun onAdShowedFullScreenContent() {
        MainFragment.REQUEST_CODE
        fragment.viewModel.setProgress(false)
        if (fragment.viewModel.configs.value.orEmpty().isNotEmpty()) {
            fragment.viewModel.setLoading(false)
        }
    }
}
