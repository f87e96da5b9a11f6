/*
 * Callback for a device request: a non-null response starts view-model monitoring with the "bbbb"
 * tag, and a null response is only reported to the crash reporter.
 */
package azul.ui.homei

import azul.checker.CrashReporter
import device.DeviceRespond

internal class DeviceResponseCallback(private val fragment: MainFragment) : (DeviceRespond?) -> Unit {
    override fun invoke(response: DeviceRespond?) {
        if (response != null) {
            fragment.viewModel.startMonitoring("bbbb")
        } else {
            CrashReporter.recordException(Throwable("Device Response is Null"))
        }
    }
}
