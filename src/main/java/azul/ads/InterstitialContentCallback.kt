/*
 * Maps the interstitial's full-screen events onto AdState, writing each one to adState first and
 * then to stateListener.
 */
package azul.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialContentCallback(
    private val manager: AdmobInterstitial
) : FullScreenContentCallback() {

    /**
     * An impression is reported as Clicked, the same state as a real click, so observers cannot
     * tell the two apart.
     */
    override fun onAdImpression() {
        manager.adState.value = AdState.Clicked
        manager.stateListener(AdState.Clicked)
    }

    override fun onAdClicked() {
        manager.adState.value = AdState.Clicked
        manager.stateListener(AdState.Clicked)
    }

    /**
     * Dismissal and show failure both drop the ad reference, so a later load starts from null.
     */
    override fun onAdDismissedFullScreenContent() {
        manager.interstitialAd = null
        manager.adState.value = AdState.Dismissed
        manager.stateListener(AdState.Dismissed)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.interstitialAd = null
        manager.adState.value = AdState.Failed
        manager.stateListener(AdState.Failed)
    }

    override fun onAdShowedFullScreenContent() {
        manager.adState.value = AdState.Shown
        manager.stateListener(AdState.Shown)
    }
}
