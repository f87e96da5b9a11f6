/*
 * Relays full-screen events of a rewarded interstitial ad to RewardedAdManager, publishing states
 * both through adStateLiveData with postValue and through the stateListener function.
 * AdmobRewardedInterstitialLoadCallback attaches it to each ad it stores, and a show failure
 * clears rewardedInterstitialAd so the load callbacks' null checks no longer see that ad.
 */
package azul.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenCallback(private val rewardedAdManager: RewardedAdManager) : FullScreenContentCallback() {
    override fun onAdClicked() {
        rewardedAdManager.stateListener(AdState.Clicked)
        rewardedAdManager.adStateLiveData.postValue(AdState.Clicked)
    }

    /**
     * Dismissal only clears rewardedInterstitialAd and publishes no state.
     */
    override fun onAdDismissedFullScreenContent() {
        rewardedAdManager.rewardedInterstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewardedAdManager.rewardedInterstitialAd = null;
        rewardedAdManager.adStateLiveData.postValue(AdState.Failed)
        rewardedAdManager.stateListener(AdState.Failed)
    }

    override fun onAdImpression() {
        // An impression is published as AdState.Requested.
        rewardedAdManager.adStateLiveData.postValue(AdState.Requested)
        rewardedAdManager.stateListener(AdState.Requested)

    }

    override fun onAdShowedFullScreenContent() {
        rewardedAdManager.adStateLiveData.postValue(AdState.Shown)
        rewardedAdManager.stateListener(AdState.Shown)
    }


}
