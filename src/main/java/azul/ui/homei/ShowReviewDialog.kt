package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import roksa.vpn.android.R

/**
 * Both buttons dismiss the dialog directly; yes runs ReviewPositiveAction, no runs ActivityAction.
 */
class ShowReviewDialog internal constructor(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        // Recorded before the dialog is built, so the flag is set however the dialog closes.
        activity.getPreferenceManager().setReviewAsked()

        SettingsHelper.run {
            activity.showBeautifulDialog().apply {
                setTitle(text = activity.getString(R.string.your_feedback), textSize = 18, textColor = ContextCompat.getColor(activity, R.color.black))
                setText(text = activity.getString(R.string.could_you_please_leave_us_a_review_on_google_play), textColor = ContextCompat.getColor(activity, R.color.black))
                setTextGravity(2)
                setBackground()
            }
        }.setPositiveButton(activity.getString(R.string.yes).uppercase(), directDismiss = true, ReviewPositiveAction(activity)).setNegativeButton(activity.getString(R.string.no).uppercase(), directDismiss = true, action = ActivityAction(activity))
    }
}
