/*
 * Load callback for a plain rewarded ad, the counterpart of AdmobRewardedInterstitialLoadCallback.
 * Failure clears only rewardedAd, publishes Failed and reports through reportRewardFailed. Success
 * stores the ad, publishes Loaded, attaches AdmobFullScreenCallbackAlt, reports through
 * reportRewardLoaded and calls showAd on the given activity.
 */
package azul.ads

import android.app.Activity
import azul.network.repositories.ConfigRepositoryBase
import model.ServerConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdmobRewardedLoadCallback(
    private val rewardedAdManager: RewardedAdManager,
    private val coroutineScope: CoroutineScope,
    private val request: ServerConfig?,
    private val adPlacement: String,
    private val repository: ConfigRepositoryBase,
    private val activity: Activity
) :
    RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        rewardedAdManager.rewardedAd = null;
        rewardedAdManager.adStateLiveData.postValue(AdState.Failed);
        rewardedAdManager.stateListener(AdState.Failed)
        // The report coroutine starts only after Failed has already been posted and sent to the
        // listener.
        coroutineScope.launch{ reportRewardFailed(request, error, adPlacement, repository) }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // Once the manager is released, the whole block is skipped, so no late ad is kept.
        if (!rewardedAdManager.isReleased) {
            rewardedAdManager.rewardedAd = ad;
            rewardedAdManager.adStateLiveData.postValue(AdState.Loaded);
            rewardedAdManager.stateListener(AdState.Loaded)
            rewardedAdManager.rewardedAd?.fullScreenContentCallback =
                AdmobFullScreenCallbackAlt(rewardedAdManager)
            try {
                coroutineScope.launch{reportRewardLoaded(request, adPlacement, repository)}
            } catch (_: Exception) {
            }
            // This check also passes when only a rewarded interstitial is held, so showAd runs if
            // either slot is set.
            if (rewardedAdManager.rewardedAd != null || rewardedAdManager.rewardedInterstitialAd != null) {
                rewardedAdManager.showAd(activity)
            }
        }
    }
}
