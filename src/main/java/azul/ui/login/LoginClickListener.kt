/*
 * Runs one of three login actions, chosen by the index given at construction. Index 0 checks the
 * two input fields and logs in; index 1 opens the barcode scanner through the fragment's
 * scanLauncher; any other index reads "email:password" from the clipboard. Each login call gets a
 * copy of requestLive's current value, so every field not set here carries over from it.
 */
package azul.ui.login

import android.content.ClipboardManager
import android.view.View
import azul.checker.AppConstants
import azul.checker.CrashReporter
import azul.ui.homei.MainAzulActivity
import com.journeyapps.barcodescanner.ScanOptions
import roksa.vpn.android.R

// index 0: credential login, 1: QR scan, otherwise: credentials from clipboard text
class LoginClickListener(private val fragment: LoginFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // Both validate calls run before the test below, whatever the first one finds.
                AppConstants.validate(fragment.binding!!.tilPassword, fragment.binding!!.passwordInput.text.toString(), fragment.getString(R.string.validation_empty))
                AppConstants.validate(fragment.binding!!.tilEmail, fragment.binding!!.emailInput.text.toString(), fragment.getString(R.string.validation_empty))

                if (fragment.binding!!.passwordInput.text.toString().isNotEmpty() && fragment.binding!!.emailInput.text.toString().isNotEmpty()) {
                    // When requestLive holds no value, ?.copy gives null and login is called with
                    // null.
                    fragment.viewModel.login(fragment.viewModel.requestLive.value?.copy(isGoogle = false))
                }
            }
            1 -> {
                val options = ScanOptions()
                options.setOrientationLocked(true)
                fragment.scanLauncher.launch(options)
            }
            else -> {
                try {
                    val clipboard = fragment.requireContext().getSystemService(ClipboardManager::class.java)
                    // Gives "" when there is no clipboard service, no clip, an empty clip or a
                    // first item without text.
                    val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: ""
                    if (text.isBlank()) {
                        (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.clipboard_empty))
                    } else {
                        // expected format: "email:password"
                        val parts = text.split(":", limit = 2)
                        fragment.viewModel.login(
                            fragment.viewModel.requestLive.value?.copy(
                                email = parts[0],
                                password = parts[1],
                                isGoogle = false,
                                isQrCode = true,
                            ),
                        )
                    }
                } catch (e: Exception) {
                    CrashReporter.recordException(e)
                    (fragment.activity as MainAzulActivity).showSnackbar("Not Valid!")
                }
            }
        }
    }
}
