/*
 * Handles a connect-button tap by choosing between a dialog and a connection start. Unless the
 * plan status shows the ad-loading text, the checks run in order. A current account with premium
 * gets the support dialog. A missing network gets a warning, at most twice in a row. A connecting
 * state offers the stop dialog. Otherwise isRunning is cleared and connectOrPromptServer runs.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import azul.checker.CrashReporter
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton
import chatsupport.setDialogMode
import chatsupport.setMessageText
import chatsupport.setNegativeAction
import chatsupport.setPositiveAction
import chatsupport.setTitleText
import chatsupport.showDialog
import roksa.vpn.android.R

internal class ConnectButtonAction(
    private val fragment: MainFragment
) : () -> Unit {

    /**
     * Shows a non-cancelable dialog whose positive button runs RefreshFragmentAction. Nothing is
     * shown if the fragment has no activity.
     */
    private fun launchClientSupport(){
        fragment.activity?.let { activity->
            val dialog = SettingsHelper.showBeautifulDialog(activity)
            dialog.setTitleText(fragment.getString(R.string.app_name),
                18, ContextCompat.getColor(activity, R.color.black))
            dialog.setMessageText(fragment.getString(R.string.only_b),
                ContextCompat.getColor(activity, R.color.black))
            dialog.setDialogMode(2)
            dialog.setCancelable(false)
            dialog.showDialog()
            dialog.setPositiveAction(fragment.getString(R.string.support),
                true, RefreshFragmentAction(fragment))
        }
    }

    // Asks whether the running connection attempt should be stopped
    private fun launchConnect(){
        fragment.activity?.let { activity ->
            val dialog = SettingsHelper.showBeautifulDialog(activity)
            dialog.setTitleText(fragment.getString(R.string.connecting),
                18, ContextCompat.getColor(activity, R.color.black))
            dialog.setMessageText(fragment.getString(R.string.are_you_sure_you_want_to_stop_connecting_process),
                ContextCompat.getColor(activity, R.color.black))
            dialog.setDialogMode(3)
            dialog.setCancelable(false)
            // Yes runs ResetStateAction, and No runs NoOpAction4.
            dialog.setPositiveAction(fragment.getString(R.string.yes),
                true, ResetStateAction(fragment))
            dialog.setNegativeAction(fragment.getString(R.string.no),
                true, NoOpAction4)
        }
    }

    override fun invoke() {
        // binding must be non-null here, or the !! throws. A tap while the status reads the
        // ad-loading string does nothing.
        val startText = fragment.binding!!.planStatusText.text
        if (startText != fragment.getString(R.string.ad_loading)) {
            fragment.isFirstConnect = true
            // The return inside the inline let leaves invoke itself, so premium users never reach
            // the network or connect steps.
            fragment.getCurrentAccount()?.let { account ->
                if (fragment.hasPremium()) {
                    launchClientSupport()
                    return
                }
            }

            // lastConnectTime counts consecutive offline taps. With no network, taps one and two
            // show the warning and move it from 0 to 1 to 2. The third tap fails the < 2 test,
            // resets it to 0 and goes on to connect.
            if (!fragment.isNetworkAvailable && fragment.lastConnectTime < 2) {
                fragment.lastConnectTime++
                if (fragment.activity != null) {
                    fragment.activity?.let { activity ->
                        val dialog = SettingsHelper.showBeautifulDialog(activity)
                        dialog.setTitleText("Network", 18, ContextCompat.getColor(activity, R.color.black))
                        dialog.setMessageText(
                            "Wifi or Mobile data is not enabled. Please check if your Wifi or mobile data is enabled and try again.",
                            ContextCompat.getColor(activity, R.color.black)
                        )
                        dialog.setDialogMode(4)
                        dialog.setCancelable(false)
                        dialog.showDialog()
                        dialog.setPositiveAction("OK", true, null)
                    }
                }
                return
            } else {
                fragment.lastConnectTime = 0
            }

            val state = fragment.viewModel.connectionStateLive.value
            // A Connecting state, or status text of exactly "Starting...", counts as a running
            // attempt, so the stop dialog is offered instead of a second connect.
            if (state is MainViewModel.ConnectionState.Connecting ||
                fragment.binding!!.connectStatusText.text == "Starting...") {
                try {
                    launchConnect()

                    return
                } catch (e: Exception) {
                    CrashReporter.recordException(e)
                    fragment.viewModel.isRunning = false
                    fragment.connectOrPromptServer()
                    return
                }
            }

            fragment.viewModel.isRunning = false
            fragment.connectOrPromptServer()
        }
    }

}
