/*
 * Handles a fetched base URL. A non-empty value is logged through recordException together with
 * the ISP, stored with its double quotes stripped, and followed by launching InitWebViewCoroutine
 * in the view model scope. A null or empty value only logs an error.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import azul.checker.DeviceIdentity
import azul.checker.CrashReporter.recordException
import kotlinx.coroutines.launch

class BaseUrlAction(
    private val activity: MainAzulActivity
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        if (!url.isNullOrEmpty()) {
            recordException(
                Throwable(
                    "Get-Base-URl-t=> official==>$url isp=> ${
                        DeviceIdentity.getIsp(
                            activity,
                            activity.preferenceManager
                        )
                    }"
                )
            )
            // A value made only of quote marks is logged but not stored, and the web view
            // coroutine is still launched.
            if (url.replace("\"", "").isNotEmpty() && url.replace("\"", "") != "") {
                activity.preferenceManager.setBaseUrl(url.replace("\"", ""))
            }
            activity.viewModel?.viewModelScope?.launch(block = InitWebViewCoroutine(activity))
        } else {
            recordException(Throwable("Get-Base-URl-ERROR"))
        }
    }
}
