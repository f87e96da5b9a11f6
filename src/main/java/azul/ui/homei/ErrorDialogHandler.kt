/*
 * Shows a blocking error dialog when a throwable's message asks the user to act, using the
 * MainFragment bound as this function reference's receiver. The imported aliases rename
 * chatsupport dialog helpers, so setupButtons is hideNegativeButton and setupWindow is showDialog.
 * The dialog gets the error title, the raw message in black, dialog mode 4 and a single "Update"
 * action backed by OpenPlayStoreLambda.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton as setupButtons
import chatsupport.setDialogMode as setDialogType
import chatsupport.setMessageText as setMessageStyle
import chatsupport.setPositiveAction as addPositiveButton
import chatsupport.setTitleText as setTitleStyle
import chatsupport.showDialog as setupWindow
import kotlin.jvm.internal.FunctionReference
import roksa.vpn.android.R

internal class ErrorDialogHandler(arity: Int, thisRef: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, thisRef, owner, name, signature, flags), Function1<Throwable?, Any?> {
    override fun invoke(item: Throwable?) {
        // The receiver must be a MainFragment, otherwise the cast throws ClassCastException.
        val fragment = (receiver) as MainFragment
        // The match is case-sensitive, and a null message becomes the text "null", which never
        // matches.
        if (item != null && item.message.toString().contains("please")) {
            // A detached fragment has no activity, so nothing is shown.
            fragment.activity?.let { activity ->
                val dialog = SettingsHelper.showBeautifulDialog(activity)
                val title = fragment.getString(R.string.error_title)
                val titleColor = ContextCompat.getColor(activity, R.color.black)
                dialog.setTitleStyle(title, 18, titleColor)
                dialog.setMessageStyle(item.message.toString(), ContextCompat.getColor(activity, R.color.black))
                dialog.setDialogType(4)
                dialog.setupWindow()
                dialog.setupButtons()
                dialog.addPositiveButton("Update", false, OpenPlayStoreLambda(fragment))
                // The dialog is made non-cancelable, so the positive action is the only way out.
                dialog.setCancelable(false)
            }
        }
    }
}
