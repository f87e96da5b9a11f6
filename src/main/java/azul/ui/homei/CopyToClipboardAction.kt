/*
 * Click handler that shows a short "copied" toast and then copies the current account's support
 * link to the clipboard.
 */
package azul.ui.homei

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import azul.checker.ClipboardUtils
import roksa.vpn.android.R

internal class CopyToClipboardAction(private val context: FragmentActivity, private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        // The toast appears before the copy is attempted.
        Toast.makeText(context, fragment.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        val s = fragment.getCurrentAccount()?.supportLink
        ClipboardUtils.copyToClipboard(context, s.toString())
    }
}
