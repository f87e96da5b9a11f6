/*
 * Loads either a rewarded ad or a rewarded interstitial, chosen by isAdmobRewarded, and shows the
 * rewarded one on request. Load results go to AdmobRewardedLoadCallback or
 * AdmobRewardedInterstitialLoadCallback. showAd and the disabled path report through stateListener
 * and adStateLiveData, which state exposes under a second name. release detaches content callbacks
 * and drops both ads.
 */
package azul.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.MutableLiveData
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import model.ServerConfig
import kotlinx.coroutines.CoroutineScope

class RewardedAdManager(
    context: ContextWrapper,
    private val preferences: PreferenceStore
) {
    private val context: Context = context
    var rewardedAd: RewardedAd? = null
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Cleared at the start of each loadAd and set by release or clear.
     */
    var isReleased = false

    var stateListener: (AdState) -> Unit = { _ -> }

    val adStateLiveData = MutableLiveData<AdState>()
    val state: MutableLiveData<AdState> get() = adStateLiveData

    fun loadAd(
        adUnitId: String,
        activity: Activity,
        configRepository: ConfigRepositoryBase,
        userInfo: ServerConfig?,
        reportAdUnitId: String,
        scope: CoroutineScope,
        isAdmobRewarded: Boolean
    ) {
        isReleased = false

        if (preferences.getAdUnitConfig()?.isAdEnabled == false) {
            stateListener.invoke(AdState.Dismissed)
            adStateLiveData.value = AdState.Dismissed
            return
        }
        // Only a held rewardedAd returns early here; a held rewardedInterstitialAd does not, and
        // no in-flight flag is kept.
        if (rewardedAd != null) return

        // Idle is posted at the start of every load that passes the checks above.
        stateListener.invoke(AdState.Idle)
        adStateLiveData.value = AdState.Idle
        if (isAdmobRewarded) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                context,
                adUnitId,
                adRequest,
                AdmobRewardedLoadCallback(this, scope, userInfo, reportAdUnitId, configRepository, activity)
            )
        } else {
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                AdmobRewardedInterstitialLoadCallback(this, scope, userInfo, reportAdUnitId, configRepository, activity)
            )
        }
    }

    fun clear() = release()

    /**
     * Also reached through clear; both ad types are detached and dropped whichever one was loaded.
     */
    fun release() {
        isReleased = true
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
        rewardedInterstitialAd?.fullScreenContentCallback = null
        rewardedInterstitialAd = null
    }

    /**
     * Only rewardedAd can be shown here, so a loaded rewardedInterstitialAd alone leads to Failed.
     * Shown is posted from the reward listener, when the user earns the reward, not when the ad
     * opens.
     */
    fun showAd(activity: Activity) {
        if (rewardedAd != null) {
            rewardedAd?.show(
                activity
            ) { rewardItem: RewardItem ->
                stateListener.invoke(AdState.Shown)
                adStateLiveData.value = AdState.Shown

            }
        } else {
            stateListener.invoke(AdState.Failed)
            adStateLiveData.value = AdState.Failed
        }
    }
}
