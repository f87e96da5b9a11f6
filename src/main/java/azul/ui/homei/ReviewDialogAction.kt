/*
 * Shows a review request dialog from the main fragment, with title and text from string resources.
 * Its upper-cased yes and no buttons hand the fragment to ClearSessionAction and
 * ResetSessionAction.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import chatsupport.SettingsHelper
import chatsupport.setDialogMode as style
import chatsupport.setMessageText as message
import chatsupport.setNegativeAction as negativeButton
import chatsupport.setPositiveAction as positiveButton
import chatsupport.setTitleText as title
import java.util.Locale
import roksa.vpn.android.R

class ReviewDialogAction(
    private val fragment: MainFragment,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // The review is recorded as asked before the dialog is built.
            preferencesManager.setReviewAsked()

            SettingsHelper.showBeautifulDialog(activity).apply {
                title(getString(R.string.your_feedback), 18, ContextCompat.getColor(this@ReviewDialogAction.activity, R.color.black))

                message(
                    getString(R.string.could_you_please_leave_us_a_review_on_google_play),
                    ContextCompat.getColor(this@ReviewDialogAction.activity, R.color.black)
                )

                // Mode and show() come before the buttons, so both buttons are attached to a
                // dialog that is already displayed.
                style(2)
                show()

                // Locale.ROOT makes the upper-casing follow the same rules on every device locale,
                // for example for the letter i.
                positiveButton(getString(R.string.yes).uppercase(Locale.ROOT), true, ClearSessionAction(this@with))

                negativeButton(getString(R.string.no).uppercase(Locale.ROOT), true, ResetSessionAction(this@with))
            }
        }
    }
}
