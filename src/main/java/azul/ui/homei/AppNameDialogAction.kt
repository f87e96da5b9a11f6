/*
 * Acts as a callback bound to a MainAzulActivity that shows an AuthResult's data message in a
 * dialog titled with the app name. The activity's isAdLoading flag is the once-only guard. It is
 * set before the dialog is built, so later results are ignored while it stays true.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import auth.AuthResult
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton as applyDialogDefaults
import chatsupport.setDialogMode as setDialogIcon
import chatsupport.setMessageText as setDialogMessage
import chatsupport.setPositiveAction as setDialogPositiveButton
import chatsupport.setTitleText as setDialogTitle
import chatsupport.showDialog
import kotlin.jvm.internal.FunctionReference
import roksa.vpn.android.R

/** Shows the message of a received result in a dialog, only once. */
internal class AppNameDialogAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Unit {
        val activity = this.receiver as MainAzulActivity
        val result = value as AuthResult?


        // Show the message dialog only once
        if (!activity.isAdLoading && result != null) {
            val data = result.data
            if (data != null) {
                val message: String? = data.message
                // A null or empty message shows nothing and leaves isAdLoading unchanged, so a
                // later result that carries text can still open the dialog.
                if (message != null && message.length > 0) {
                    activity.isAdLoading = true
                    val beautifulDialog  = SettingsHelper.showBeautifulDialog(activity)
                    // Dialog setup
                    beautifulDialog.setDialogTitle(activity.getString(R.string.app_name), 18,
                        ContextCompat.getColor(activity, R.color.black)
                    )
                    beautifulDialog.setDialogMessage( message, ContextCompat.getColor(activity, R.color.black)
                    )
                    beautifulDialog.setDialogIcon(3)

                    beautifulDialog.showDialog()
                    // Configure dialog behavior
                    beautifulDialog.applyDialogDefaults()
                    // The positive OK button is attached after showDialog and hideNegativeButton
                    // have run, and its action is UnitLambda.
                    beautifulDialog.setDialogPositiveButton("OK", true, UnitLambda)
                }
            }
        }
    }
}
