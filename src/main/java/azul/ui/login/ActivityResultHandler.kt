/*
 * Handles two kinds of results for LoginFragment. A QR scan must hold an email and a password
 * separated by the first colon. A Google sign-in puts the account's email into the login request.
 * Both paths end in the view model's login call.
 */
package azul.ui.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import azul.checker.CrashReporter
import azul.ui.homei.MainAzulActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.journeyapps.barcodescanner.ScanIntentResult
import roksa.vpn.android.R

// index 0: QR scan result, otherwise: Google sign-in result
class ActivityResultHandler<T>(private val fragment: LoginFragment, private val index: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (index) {
            0 -> {
                // Nullable cast, so a null result falls through to the not_valid snackbar, the
                // same as a scan with no contents.
                val scanResult = result as ScanIntentResult?
                val contents = scanResult?.contents
                if (contents == null) {
                    (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.not_valid))
                } else {
                    try {
                        // A scan of only whitespace shows clipboard_empty instead of attempting a
                        // login.
                        if (contents.isBlank()) {
                            (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.clipboard_empty))
                        } else {
                            // expected format: "email:password"
                            val parts = contents.split(":", limit = 2)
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
                        // Any failure in the scan branch, including that index error, is recorded
                        // before the snackbar is shown.
                        CrashReporter.recordException(e)
                        (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.not_valid))
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // Results other than RESULT_OK, such as a cancelled sign-in, are ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                    try {
                        // Throws ApiException for a failed sign-in, so the lines after it run only
                        // with an account.
                        val account = task.getResult(ApiException::class.java)
                        val requestData = fragment.viewModel.requestData
                        // An account with no email sets the email to an empty string.
                        requestData.value = requestData.value?.copy(email = account.email ?: "")
                        fragment.viewModel.login(fragment.viewModel.requestLive.value?.copy(isGoogle = true))
                    } catch (e: ApiException) {
                        // sign-in failed or was cancelled; nothing to do
                    }
                }
            }
        }
    }
}
