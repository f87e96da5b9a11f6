/*
 * Acts as a callback bound to a MainFragment that picks an ad from a CheckIn result, but only for
 * users without premium. When check and bsg are both true and no ad is loading or already shown, a
 * connectTypeAV2 of -1 leads to the app-open ad. Any other value leads to the connect ad, unless
 * the fragment is disconnecting. Otherwise the app-open ad is tried directly. Every path that
 * requests an ad sets isAdShown.
 */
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
    override fun invoke(value: Any?): Unit {
        val fragment = this.receiver as MainFragment
        val checkIn = value as CheckIn?
        if (!fragment.hasPremium() && checkIn != null) {
            // Both flags count only when they are explicitly true; null counts as false.
            val hmc: Boolean = checkIn.check == true
            val bsg: Boolean = checkIn.bsg == true
            if (hmc && !fragment.isAdLoading && bsg && !fragment.isAdShown) {
                fragment.viewModel.deselectAll()
                val connectTypeAV2: Int? = checkIn.connectTypeAV2
                // A null connectTypeAV2 does not match -1, so it takes the connect-ad branch.
                if (connectTypeAV2 != null && connectTypeAV2 == -1) {
                    fragment.isAdLoading = false
                    // showAppOpenAd counts as enabled unless it is explicitly false, so a missing
                    // account or a null field passes. isAdEnabled, in contrast, must be explicitly
                    // true.
                    val appOpenEnabled = fragment.currentAccount?.showAppOpenAd != false
                    if (appOpenEnabled) {
                        val account: PackageItem? = fragment.currentAccount
                        if (account != null && account.isAdEnabled == true) {
                            fragment.viewModel.setProgress(true)
                            fragment.viewModel.setLoading(true)
                            val activityForAds = fragment.activity
                            if (activityForAds != null) {
                                val string: String = fragment.getString(R.string.interstitial_appopen_id)
                                fragment.showAppOpenAd(activityForAds, string)
                            }
                            fragment.isAdShown = true
                        }
                    }
                } else if (!fragment.isDisconnecting) {
                    val activityForAds = fragment.activity
                    if (activityForAds != null) {
                        fragment.viewModel.setProgress(true)
                        fragment.viewModel.setLoading(true)
                        // Progress and loading are raised first, then DisableButtonsCoroutine runs
                        // in the view model scope. isAdShown is set before showConnectAd, so a
                        // check-in that arrives meanwhile fails the isAdShown test.
                        fragment.viewModel.viewModelScope.launch { DisableButtonsCoroutine(fragment)() }
                        fragment.isAdShown = true

                        fragment.showConnectAd(activityForAds, null, MainViewModel.ConnectionState.Connected(""), checkIn.connectTypeA, false)
                    }
                }
            } else if (fragment.currentAccount?.showAppOpenAd != false) {
                val account: PackageItem? = fragment.currentAccount
                if (account != null && account.isAdEnabled == true) {
                    fragment.viewModel.setProgress(true)
                    fragment.viewModel.setLoading(true)
                    val activityForAds = fragment.activity
                    if (activityForAds != null) {
                        val string: String = fragment.getString(R.string.interstitial_appopen_id)
                        fragment.showAppOpenAd(activityForAds, string)
                    }
                    fragment.isAdShown = true
                }
            }
        }
    }
}
