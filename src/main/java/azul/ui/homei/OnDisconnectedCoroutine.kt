/*
 * Hides the IP progress bar, connects with all mode flags false, sets autoConnect and starts
 * monitoring. Any exception, including a null binding, skips the remaining steps, clears loading
 * and is reported.
 */
package azul.ui.homei

import android.view.View
import azul.checker.CrashReporter

fun MainFragment.reconnectAfterDisconnect() {
    try {
        binding!!.pbIp.visibility = View.GONE
        viewModel.connectByMode(false, false, false)
        viewModel.autoConnect = true
        viewModel.startMonitoring("onDisconnected")
    } catch (e: Exception) {
        viewModel.setLoading(false)
        CrashReporter.recordException(e)
    }
}
