/*
 * Marks the policy as accepted in preferences, then shows an attention dialog that cannot be
 * cancelled and whose only button runs the no-op EmptyUnitLambda2.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import chatsupport.setDialogMode as style
import chatsupport.setMessageText as message
import chatsupport.setPositiveAction as positiveButton
import chatsupport.setTitleText as title
import roksa.vpn.android.R

class AttentionDialogAction(
    private val activity: MainAzulActivity
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            // The flag is written before the dialog is built, so it stays set even if building or
            // showing the dialog fails.
            preferenceManager.put(preferenceManager.sharedPreferences, "ACCEPT_POLICY_V2", true)

            SettingsHelper.showBeautifulDialog(activity).apply {
                title(getString(R.string.attention), 18, ContextCompat.getColor(activity, R.color.black))

                style(3)
                show()

                // Message, button and cancelable flag are applied after show(), to a dialog that
                // is already displayed.
                message(getString(R.string.connect_msg), ContextCompat.getColor(activity, R.color.black))

                positiveButton(getString(R.string.got_it), true, EmptyUnitLambda2)

                setCancelable(false)
            }
        }
    }
}
