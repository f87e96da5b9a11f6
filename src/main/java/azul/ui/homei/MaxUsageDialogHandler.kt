/*
 * When the usage-limit flag is true, shows a non-cancelable error dialog saying the daily maximum
 * is reached. Its Ok button hands control to FinishActivityAction2 with the fragment.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton
import chatsupport.setDialogMode
import chatsupport.setMessageText
import chatsupport.setNegativeAction
import chatsupport.setPositiveAction
import chatsupport.setTitleText
import chatsupport.showDialog
import roksa.vpn.android.R

class MaxUsageDialogHandler( fragment: MainFragment) : (Boolean?) -> Unit {

    private val fragment: MainFragment = fragment


    override fun invoke(limitReached: Boolean?) {
        // False and null both skip the dialog; only an explicit true shows it. Nothing is shown if
        // the fragment has no activity.
        if (limitReached == true) {
            fragment.getActivity()?.let { activity ->

                val dialog = SettingsHelper.showBeautifulDialog(activity)

                val title = fragment.getString(R.string.error_title)

                val titleColor = ContextCompat.getColor(activity, R.color.black)
                dialog.setTitleText(title, 18, titleColor)
                val message = "You have reached the maximum usage for today. Please try again later."
                dialog.setMessageText(message, ContextCompat.getColor(activity, R.color.black))
                dialog.setDialogMode(4)

                dialog.show()
                dialog.showDialog()

                dialog.setPositiveAction("Ok", false,  FinishActivityAction2( fragment))
                // Back presses and outside taps do not close the dialog.
                dialog.setCancelable(false)
            }
        }
    }
}
