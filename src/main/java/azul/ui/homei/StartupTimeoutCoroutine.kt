/*
 * Startup watchdog that waits for settings to arrive and escalates through three checks. Each
 * check acts only while settingsStateLive is still null. The first reports a false result and
 * stops the core. The second cancels jobs and fetches the startup URL again. The last stops the
 * core and shows a blocking error dialog.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import v2ray.service.CoreController
import chatsupport.SettingsHelper
import chatsupport.setDialogMode as setDialogIcon
import chatsupport.setMessageText as setDialogMessage
import chatsupport.setNegativeAction as setNegativeButton
import chatsupport.setPositiveAction as setPositiveButton
import chatsupport.setTitleText as setDialogTitle
import chatsupport.showDialog
import kotlinx.coroutines.delay
import roksa.vpn.android.R

internal suspend fun StartupTimeoutCoroutine(activity: MainAzulActivity) {
    // The delays add up, so the checks run 15, 17 and 27 seconds after start. Cancelling the
    // coroutine during a delay skips every remaining check.
    delay(15_000)

    if (activity.viewModel.settingsStateLive.value == null) {
        activity.viewModel.result.postValue(false)
        CoreController.stop()
    }
    delay(2000)

    if (activity.viewModel.settingsStateLive.value == null) {
        activity.viewModel.cancelJobs("4000")
        activity.fetchStartupUrl()
    }

    delay(10_000)

    if (activity.viewModel.settingsStateLive.value == null) {
        activity.viewModel.cancelJobs("10000")
        CoreController.stop()
        val dialog = SettingsHelper.showBeautifulDialog(activity)
        dialog.setDialogTitle(
            activity.getString(R.string.error_title),
            18,
            ContextCompat.getColor(activity, R.color.black),
        )
        dialog.setDialogMessage(
            activity.getString(R.string.something_is_wrong_please_try_later),
            ContextCompat.getColor(activity, R.color.black),
        )
        dialog.setDialogIcon(4)

        dialog.showDialog()

        // The buttons are attached after showDialog. "Try again" runs ActivityRefreshAction, and
        // "Try later" runs ExitAppAction2, which ends the process.
        dialog.setPositiveButton(
            activity.getString(R.string.try_again),
            true,
            ActivityRefreshAction(activity),
        )
        dialog.setNegativeButton(
            activity.getString(R.string.try_later),
            false,
            ExitAppAction2(activity),
        )
        // Because the dialog is not cancelable, the user has to pick one of the two buttons.
        dialog.setCancelable(false)
    }
}
