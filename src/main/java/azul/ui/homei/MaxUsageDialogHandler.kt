package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import roksa.vpn.android.R

class MaxUsageDialogHandler( fragment: MainFragment) : (Boolean?) -> Unit {

    private val fragment: MainFragment = fragment


    override fun invoke(limitReached: Boolean?) {
        // Null and false do nothing; only an explicit true shows the dialog.
        if (limitReached == true) {
            fragment.getActivity()?.let { activity ->

                val dialog = SettingsHelper.showBeautifulDialog(activity)

                val title = fragment.getString(R.string.error_title)

                val titleColor = ContextCompat.getColor(activity, R.color.black)
                setTitle(dialog, title, 18, titleColor)
                val message = "You have reached the maximum usage for today. Please try again later."
                setMessage(dialog, message, ContextCompat.getColor(activity, R.color.black))
                setIcon(dialog, 4)

                show(dialog)
                style(dialog)

                // Ok is attached after show and style; cancelling is turned off, so back or
                // outside taps do not dismiss it.
                setPositiveButton(dialog, "Ok", false,  FinishActivityAction2( fragment))
                dialog.setCancelable(false)
            }
        }
    }
}
