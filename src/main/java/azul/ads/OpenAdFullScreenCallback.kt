/*
 * Relays full-screen events of an app-open ad to AppOpenAdManager, posting each state to adState
 * before calling stateListener. Dismissal and show failure both clear appOpenAd. Unlike the
 * rewarded callbacks, dismissal publishes AdState.Dismissed.
 */
package azul.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class OpenAdFullScreenCallback(private val manager: AppOpenAdManager) : FullScreenContentCallback() {
    override fun onAdClicked() {
        manager.adState.postValue(AdState.Clicked)
        manager.stateListener(AdState.Clicked)
    }

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null

        manager.adState.postValue(AdState.Dismissed)
        manager.stateListener(AdState.Dismissed)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.appOpenAd = null

        manager.adState.postValue(AdState.Failed)
        manager.stateListener(AdState.Failed)
    }

    override fun onAdImpression() {
        // An impression is published as AdState.Clicked, the same as a click.
        manager.adState.postValue(AdState.Clicked)
        manager.stateListener(AdState.Clicked)
    }

    override fun onAdShowedFullScreenContent() {
        manager.adState.postValue(AdState.Shown)
        manager.stateListener(AdState.Shown)
    }
}
