/*
 * Asks the user for a Play review in a dialog built with chatsupport helpers imported under local
 * aliases. The review-asked flag is saved first, on every invocation, so it is recorded whichever
 * button the user then picks.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.setDialogMode as setTextGravity
import chatsupport.setMessageText as setText
import chatsupport.setNegativeAction as setNegativeButton
import chatsupport.setPositiveAction as setPositiveButton
import chatsupport.setTitleText as setTitle
import chatsupport.showBeautifulDialog
import chatsupport.showDialog as setBackground
import roksa.vpn.android.R

class ShowReviewDialog internal constructor(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        activity.preferenceManager.setReviewAsked()

        run {
            // setTextGravity stands for setDialogMode and setBackground for showDialog, so that
            // call runs inside apply before the yes and no actions are chained onto the builder
            // that run returns.
            activity.showBeautifulDialog().apply {
                setTitle(activity.getString(R.string.your_feedback), 18, ContextCompat.getColor(activity, R.color.black))
                setText(activity.getString(R.string.could_you_please_leave_us_a_review_on_google_play), ContextCompat.getColor(activity, R.color.black))
                setTextGravity(2)
                setBackground()
            }
        }.setPositiveButton(activity.getString(R.string.yes).uppercase(), true, ClearActivityAction(activity)).setNegativeButton(activity.getString(R.string.no).uppercase(), true, action = ActivityAction(activity))
    }
}
