/*
 * Maps each ad state change to UI updates on MainFragment. Failed shows a snackbar, Dismissed does
 * nothing, and Clicked adds 1,200,000 to the stored time and restarts the countdown. The other
 * states set the loading flag, and Idle is the only state that turns it on.
 */
package azul.ui.homei

import azul.ads.AdState
import azul.checker.LongUtils
import azul.checker.hide
import roksa.vpn.android.R

/**
 * Callback for ad state changes
 */
internal class AdStateHandler(
    private val timeLimit: Long,
    private val fragment: MainFragment
) : (AdState) -> Unit {
    override fun invoke(adsState: AdState) {
        if (adsState == AdState.Failed) {
            (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.not_available_please_try_later))
        } else if (adsState != AdState.Dismissed) {
            if (adsState == AdState.Loaded) {
                fragment.viewModel.setLoading(false)
            } else if (adsState == AdState.Idle) {
                fragment.viewModel.setLoading(true)
            } else if (adsState == AdState.Clicked) {
                fragment.binding!!.includedCountry.clBtn.hide()
                fragment.viewModel.setLoading(false)
                (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.time_added_successfully))
                fragment.preferencesManager.addTime(1200000)
                
                // Worked example: now 10,000,000 and timeLimit 4,000,000 give lastExpireTime
                // 6,000,000. With extendTime 7,000,000, the timer restarts at 1,000,000 +
                // 1,200,000 = 2,200,000 ms.
                val lastExpireTime = System.currentTimeMillis() - timeLimit
                val extendTime = if (fragment.hasPremium()) {
                    LongUtils.toMillis(fragment.getCurrentAccount()?.expiration)
                } else {
                    fragment.getCurrentAccount()?.defaultTime ?: fragment.getString(R.string.activate).toLong()
                }

                // When timeLimit is zero or below, the time is still added to preferences, but no
                // timer or work is started.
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
}
