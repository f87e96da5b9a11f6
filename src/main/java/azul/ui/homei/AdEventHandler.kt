/*
 * Maps each ad state to UI effects: it toggles loading on the view model and shows snackbars
 * through the host MainAzulActivity. Clicked grants extra time by storing extraTime, then
 * restarting the fragment's countdown with what remains of the account timer since startTime, plus
 * the same bonus.
 */
package azul.ui.homei

import azul.ads.AdState
import azul.checker.ViewVisibility
import azul.checker.toLongOrZero
import roksa.vpn.android.R

class AdEventHandler(
    private val startTime: Long,
    private val fragment: MainFragment
) : (AdState) -> Unit {

    override fun invoke(adState: AdState) {
        when (adState) {
            AdState.Finished -> Unit
            AdState.Failed -> {
                (fragment.activity as MainAzulActivity)
                    .showSnackbar(fragment.getString(R.string.not_available_please_try_later))
            }
            AdState.Dismissed -> {}
            AdState.Loaded -> {
                fragment.viewModel.setLoading(false)
            }
            AdState.Idle -> {
                fragment.viewModel.setLoading(true)
            }
            AdState.Clicked -> {
                ViewVisibility.hide(fragment.binding!!.bottomSheet.clBtn)
                fragment.viewModel.setLoading(false)
                (fragment.activity as MainAzulActivity)
                    .showSnackbar(fragment.getString(R.string.time_added_successfully))
                // Reward: 20 minutes of extra time
                fragment.preferencesManager.extraTime = 1200000L
                val elapsed = System.currentTimeMillis() - startTime
                // customTime is used when customTimer is true. Otherwise the timer comes from
                // defaultTime, or from the activate string resource parsed as a Long, all in the
                // same milliseconds as elapsed.
                val currentTimer: Long = if (fragment.preferencesManager.customTimer == true) {
                    fragment.currentAccount?.customTime.toLongOrZero()
                } else {
                    fragment.currentAccount?.defaultTime
                        ?: fragment.getString(R.string.activate).toLong()
                }
                val remainingTime = currentTimer - elapsed
                // Example: a timer of 3600000 with elapsed 600000 leaves 3000000, so the countdown
                // restarts at 4200000. A startTime of 0 restarts nothing.
                if (startTime > 0) {
                    fragment.startUpdateTimer(remainingTime + 1200000)
                    fragment.scheduleTimerWork(false)
                }
            }
            AdState.Shown -> {
                fragment.viewModel.setLoading(false)
            }
            AdState.Requested -> {
                fragment.viewModel.setLoading(false)
            }
        }
    }
}
