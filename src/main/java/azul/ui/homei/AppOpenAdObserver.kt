package azul.ui.homei

import androidx.lifecycle.viewModelScope
import checkin.CheckIn
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.launch
import models.PackageItem
import roksa.vpn.android.R

/** Observes check-in results and shows the connect ad or the app-open ad. */

internal class AppOpenAdObserver(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Premium users and a null check-in never see an ad here. Both V3 flags must be true, with no
     * ad loading or already shown, to reach the connect or app-open branch.
     */
    override fun invoke(p1: Any?): Unit {
        val p0 = this.receiver as MainFragment
        val obj = p1 as CheckIn?
        val i = MainFragment.REQUEST_CODE
        if (!p0.hasPremium() && obj != null) {
            val hmc: Boolean = obj.check == true
            val bsg: Boolean = obj.bsg == true
            // If this test fails, the app-open ad is still shown when it is enabled and the
            // current account allows ads.
            if (hmc && !p0.isAdLoading && bsg && !p0.isAdShown) {
                p0.viewModel3.deselectAll()
                val connectTypeAV2: Int? = obj.connectTypeAV2
                // A connectTypeAV2 of -1 picks the app-open ad instead of the connect ad.
                if (connectTypeAV2 != null && connectTypeAV2 == -1) {
                    p0.isAdLoading = false
                    val appOpenEnabled = p0.currentAccount?.showAppOpenAd != false
                    if (appOpenEnabled) {
                        val account: PackageItem? = p0.currentAccount
                        if (account != null && account.isAdEnabled == true) {
                            p0.viewModel3.setProgress(true)
                            p0.viewModel3.setLoading(true)
                            val activityForAds = p0.activity
                            if (activityForAds != null) {
                                val string: String = p0.getString(R.string.interstitial_appopen_id)
                                p0.showAppOpenAd(activityForAds, string)
                            }
                            // isAdShown is set even when no activity was available to show the ad.
                            p0.isAdShown = true
                        }
                    }
                } else if (!p0.isDisconnecting) {
                    // Only reached when not disconnecting. Without an activity nothing is shown
                    // and isAdShown stays unchanged.
                    val activityForAds = p0.activity
                    if (activityForAds != null) {
                        p0.viewModel3.setProgress(true)
                        p0.viewModel3.setLoading(true)
                        // Launched in the view model's scope, so the job is not tied to the
                        // fragment's view.
                        p0.viewModel3.viewModelScope.launch { DisableButtonsCoroutine(p0)() }
                        p0.isAdShown = true

                        p0.showConnectAd(activityForAds, null, MainViewModel.ConnectionState.Connected(""), obj.connectTypeA, false)
                    }
                }
            } else if (p0.currentAccount?.showAppOpenAd != false) {
                val account: PackageItem? = p0.currentAccount
                if (account != null && account.isAdEnabled == true) {
                    p0.viewModel3.setProgress(true)
                    p0.viewModel3.setLoading(true)
                    val activityForAds = p0.activity
                    if (activityForAds != null) {
                        val string: String = p0.getString(R.string.interstitial_appopen_id)
                        p0.showAppOpenAd(activityForAds, string)
                    }
                    p0.isAdShown = true
                }
            }
        }

        return Unit
    }
}
