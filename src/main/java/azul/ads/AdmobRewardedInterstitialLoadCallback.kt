/*
 * Handles the outcome of loading a rewarded interstitial ad. On failure it clears both ad slots on
 * RewardedAdManager, publishes Failed and reports the error in a coroutine. On success it stores
 * the ad, publishes Loaded, attaches AdmobFullScreenCallback, reports the load and shows the ad at
 * once on the given activity. The request may be null.
 */
package azul.ads

import android.app.Activity
import azul.network.repositories.ConfigRepositoryBase
import model.ServerConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdmobRewardedInterstitialLoadCallback(
    private val rewardedAdManager: RewardedAdManager,
    private val coroutineScope: CoroutineScope,
    private val request: ServerConfig?,
    private val adPlacement: String,
    private val repository: ConfigRepositoryBase,
    private val activity: Activity
) :
    RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        rewardedAdManager.rewardedAd = null;
        rewardedAdManager.rewardedInterstitialAd = null
        rewardedAdManager.adStateLiveData.postValue(AdState.Failed);
        rewardedAdManager.stateListener(AdState.Failed)
        coroutineScope.launch{ reportInterstitialFailure(request, error, adPlacement, repository) }
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        // A load that finishes after the manager was released is dropped, so the ad is neither
        // stored nor shown.
        if (!rewardedAdManager.isReleased) {
            rewardedAdManager.rewardedInterstitialAd = ad;
            rewardedAdManager.adStateLiveData.postValue(AdState.Loaded);
            rewardedAdManager.stateListener(AdState.Loaded)
            rewardedAdManager.rewardedInterstitialAd?.fullScreenContentCallback =
                AdmobFullScreenCallback(rewardedAdManager)
            try {
                coroutineScope.launch{reportInterstitialLoaded(request, adPlacement, repository)}
            } catch (_: Exception) {
            }
            // This is true whenever the assignment above held, so a successful load goes straight
            // to showAd.
            if (rewardedAdManager.rewardedAd != null || rewardedAdManager.rewardedInterstitialAd != null) {
                rewardedAdManager.showAd(activity)
            }
        }
    }
}
