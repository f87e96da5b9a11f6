package azul.ui.homei

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdContentCallback(private val fragment: MainFragment) : FullScreenContentCallback() {
    override fun onAdClicked() {}
    override fun onAdDismissedFullScreenContent() {
        fragment.interstitialAd = null
        fragment.isAdShown = false
        fragment.getViewModel3().setProgress(false)
        fragment.getViewModel3().connectedState.postValue(false)
        // Loading is cleared only once configs holds an entry; null counts as empty.
        if (fragment.getViewModel3().configs.value.orEmpty().isNotEmpty()) {
            fragment.getViewModel3().setLoading(false)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.interstitialAd = null
        fragment.isAdShown = false
        fragment.getViewModel3().connectedState.postValue(false)
        fragment.getViewModel3().setProgress(false)
        if (fragment.getViewModel3().configs.value.orEmpty().isNotEmpty()) {
            fragment.getViewModel3().setLoading(false)
        }
    }

    override fun onAdImpression() {
        fragment.interstitialAd = null
        // An impression sets isAdShown true, while dismissal and failure reset it to false.
        fragment.isAdShown = true
        fragment.getViewModel3().connectedState.postValue(false)
        fragment.getViewModel3().setProgress(false)
        if (fragment.getViewModel3().configs.value.orEmpty().isNotEmpty()) {
            fragment.getViewModel3().setLoading(false)
        }
    }

    /**
     * interstitialAd and isAdShown are left unchanged here.
     */
    override fun onAdShowedFullScreenContent() {
        MainFragment.REQUEST_CODE
        fragment.getViewModel3().setProgress(false)
        if (fragment.getViewModel3().configs.value.orEmpty().isNotEmpty()) {
            fragment.getViewModel3().setLoading(false)
        }
    }
}
