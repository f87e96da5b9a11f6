/*
 * Shows a logout confirmation dialog with a black title and message. Choosing Yes finishes the
 * activity, and choosing No runs an empty action.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import chatsupport.setDialogMode
import chatsupport.setMessageText
import chatsupport.setNegativeAction
import chatsupport.setPositiveAction
import chatsupport.setTitleText
import chatsupport.showDialog
import roksa.vpn.android.R

class LogoutDialogAction(val activity: MainAzulActivity) : () -> Unit {

    override fun invoke() {

        val dialog = SettingsHelper.showBeautifulDialog(activity)

        dialog.let {
            it.setTitleText(
                activity.getString(R.string.logout),
                18,
                ContextCompat.getColor(activity, R.color.black),
            )

            it.setMessageText(
                activity.getString(R.string.are_you_sure_you_want_to_log_out_and_exit_from_azul_vpn),
                ContextCompat.getColor(activity, R.color.black)
            )

            it.setDialogMode(3)
            it.showDialog()

            // The button actions are attached after showDialog, so they are wired onto a dialog
            // that is already displayed. Yes ends the activity through finish.
            it.setPositiveAction("Yes", true, { activity.finish() })

            it.setNegativeAction("No", true, {  })
        }
    }
}
