/*
 * Starts the add-time ad flow for MainFragment. With no stored startTime it reports
 * unavailability, clears startTime and extraTime, and disconnects. Otherwise it sets loading,
 * launches delayedUnavailableToast in the view model scope and initializes Mobile Ads. It then
 * loads one ad kind chosen by the account's adType, and attaches a state listener built with that
 * same startTime.
 */
package azul.ui.homei

import azul.ads.AppOpenAdManager
import azul.ads.AdmobInterstitial
import azul.ads.RewardedAdManager
import azul.checker.toLongOrZero
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch
import roksa.vpn.android.R

class AdsSetupLambda(
    private val fragment: MainFragment,
) : () -> Unit {

    override operator fun invoke() {
        val timeLeft = fragment.preferencesManager.startTime ?: 0L
        // A missing startTime is read as 0L, so null and zero both take the disconnect path.
        if (timeLeft == 0L) {
            (fragment.activity as MainAzulActivity)
                .showSnackbar("Not available! please try later.")
            fragment.preferencesManager.startTime = 0L
            fragment.preferencesManager.extraTime = 0L
            fragment.disconnectAll("btnAddTime")
        } else {
            fragment.viewModel.setLoading(true)
            fragment.viewModel.viewModelScope.launch {
                delayedUnavailableToast(fragment)
            }
            val context = fragment.activity
            // If the fragment has no activity, no ad is requested, and the loading flag and the
            // launched coroutine are left as they are.
            if (context != null) {
                MobileAds.initialize(context, EmptyInitListener())

                val adUnitId = fragment.currentAccount?.adUnitId
                // adType defaults to the rewarded string resource. Each branch below compares it
                // with a string resource, so a value that matches none loads no ad. An adUnitId on
                // the account, when present, replaces each branch's default resource id.
                val adType = fragment.currentAccount?.adType ?: fragment.getString(R.string.rewarded)

                if (adType == fragment.getString(R.string.appopen)) {
                    val adManager = AppOpenAdManager(context, fragment.preferencesManager)
                    adManager.loadAd (
                        adUnitId ?: fragment.getString(R.string.app_open_addtime_id),
                        context,
                        fragment.viewModel.configSource,
                        fragment.preferencesManager.selectedServer,
                        fragment.viewModel.viewModelScope
                    )
                    adManager.stateListener = AdStateHandler(timeLeft, fragment)
                }
                if (adType == fragment.getString(R.string.interstitial)) {
                    val adManager = AdmobInterstitial(context, fragment.preferencesManager)
                    adManager.loadInterstitialAd(
                        adUnitId?: fragment.getString(R.string.interstitial_addtime_id),
                        context,
                        fragment.viewModel.configSource,
                        fragment.preferencesManager.selectedServer,
                        "4- connected",
                        fragment.viewModel.viewModelScope,
                    )
                    adManager.stateListener = AdStateObserver(timeLeft, fragment)
                }
                if (adType == fragment.getString(R.string.rewarded)) {
                    val adManager = RewardedAdManager(context, fragment.preferencesManager)
                    adManager.loadAd(
                        adUnitId?: fragment.getString(R.string.reward_addtime_id),
                        context,
                        fragment.viewModel.configSource,
                        fragment.preferencesManager.selectedServer,
                        "1- connected app open",
                        fragment.viewModel.viewModelScope,
                        true
                    )
                    // Only the rewarded path uses AdEventHandler, which applies the extra-time
                    // bonus on Clicked.
                    adManager.stateListener = AdEventHandler(timeLeft, fragment)
                }
            }
        }
    }

}
