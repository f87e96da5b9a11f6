package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import roksa.vpn.android.R

/**
 * Shows a logout confirmation dialog each time it is invoked.
 */
class LogoutDialogAction(val activity: MainAzulActivity) : () -> Unit {

    override fun invoke() {

        val dialog = SettingsHelper.showBeautifulDialog(activity)

        dialog.let {
            setTitle(
                it,
                activity.getString(R.string.logout),
                18,
                ContextCompat.getColor(activity, R.color.black),
            )

            setMessage(
                it,
                activity.getString(R.string.are_you_sure_you_want_to_log_out_and_exit_from_azul_vpn),
                ContextCompat.getColor(activity, R.color.black)
            )

            setIcon(it, 3)
            style(it)

            // Yes only finishes the activity; No has an empty action.
            setPositiveButton(it, "Yes", true, { activity.finish() })

            setNegativeButton(it, "No", true, {  })
        }
    }
}
