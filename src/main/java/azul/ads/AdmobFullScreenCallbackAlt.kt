/*
 * Works like AdmobFullScreenCallback, but for the plain rewarded ad: AdmobRewardedLoadCallback
 * attaches it, and dismissal or a show failure clears rewardedAd instead of
 * rewardedInterstitialAd. Each state goes to adStateLiveData via postValue, which LiveData allows
 * from any thread, and then to stateListener.
 */
package azul.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenCallbackAlt(private val rewardedAdManager: RewardedAdManager) :
    FullScreenContentCallback() {
    override fun onAdClicked() {
        rewardedAdManager.stateListener(AdState.Clicked)
        rewardedAdManager.adStateLiveData.postValue(AdState.Clicked)
    }

    override fun onAdDismissedFullScreenContent() {
        // Dismissal publishes no state and only drops the reference.
        rewardedAdManager.rewardedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewardedAdManager.rewardedAd = null;
        rewardedAdManager.adStateLiveData.postValue(AdState.Failed)
        rewardedAdManager.stateListener(AdState.Failed)
    }

    override fun onAdImpression() {
        rewardedAdManager.adStateLiveData.postValue(AdState.Requested)
        rewardedAdManager.stateListener(AdState.Requested)

    }

    override fun onAdShowedFullScreenContent() {
        rewardedAdManager.adStateLiveData.postValue(AdState.Shown)
        rewardedAdManager.stateListener(AdState.Shown)
    }


}
