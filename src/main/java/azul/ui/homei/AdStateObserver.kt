/*
 * Reacts to ad state changes for MainFragment, using early returns: Failed posts a snackbar and
 * Dismissed is ignored, while the remaining states drive the view model's loading flag. A click
 * hides the country button and adds 1,200,000 to the stored time. When timeLimit is positive, it
 * also restarts the countdown and schedules timer work.
 */
package azul.ui.homei

import azul.ads.AdState
import azul.checker.LongUtils
import azul.checker.hide
import roksa.vpn.android.R

internal class AdStateObserver(private val timeLimit: Long, private val fragment: MainFragment) : (AdState) -> Unit {
    override fun invoke(adsState: AdState) {
        if (adsState == AdState.Failed) {
            (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.not_available_please_try_later))
            return
        }

        if (adsState == AdState.Dismissed) {
            return
        }

        if (adsState == AdState.Loaded) {
            fragment.viewModel.setLoading(false)
        } else if (adsState == AdState.Idle) {
            // Idle is the only state here that turns loading on.
            fragment.viewModel.setLoading(true)
        } else if (adsState == AdState.Clicked) {
            fragment.binding!!.includedCountry.clBtn.hide()
            fragment.viewModel.setLoading(false)
            (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.time_added_successfully))
            
            fragment.preferencesManager.addTime(1200000)
            
            // lastExpireTime is now minus timeLimit. For example, now 5,000,000, timeLimit
            // 2,000,000 and extendTime 4,000,000 restart the timer at 1,000,000 + 1,200,000 =
            // 2,200,000 ms.
            val lastExpireTime = System.currentTimeMillis() - timeLimit
            val extendTime = if (fragment.hasPremium()) {
                LongUtils.toMillis(fragment.getCurrentAccount()?.expiration)
            } else {
                fragment.getCurrentAccount()?.defaultTime ?: fragment.getString(R.string.activate).toLong()
            }

            if (timeLimit > 0) {
                fragment.startUpdateTimer((extendTime - lastExpireTime) + 1200000)
                fragment.scheduleTimerWork(false)
            }
        } else if (adsState == AdState.Shown) {
            fragment.viewModel.setLoading(false)
        } else if (adsState == AdState.Requested) {
            fragment.viewModel.setLoading(false)
        }
    }
}
