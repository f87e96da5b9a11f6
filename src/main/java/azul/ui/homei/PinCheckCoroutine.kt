/*
 * Pings the shuffledItems entry at itemIndex on an AsyncTask thread, with results going to
 * AdRequestHandler. Once the index reaches the list size, it cancels pinCheckJob instead.
 */
package azul.ui.homei

import android.os.AsyncTask
import azul.base.decryptWithAppKey
import azul.checker.CrashReporter
import ping.PingOptions
import ping.PingTask

fun PinCheckCoroutine(viewModel: MainViewModel) {
    try {
        val currentIndex = viewModel.itemIndex
        val length = viewModel.shuffledItems.size
        if (currentIndex < length) {
            val managedItem = viewModel.shuffledItems[viewModel.itemIndex]
            val decryptedValue =
                managedItem.payload?.let { decryptWithAppKey(viewModel.application, it) }.toString()
            val factory = PingOptions()
            val callback = AdRequestHandler(viewModel, decryptedValue)
            val adRequest = PingTask(decryptedValue, factory, callback)
            // The ping runs off the calling thread, so this function returns before the ping
            // finishes.
            AsyncTask.execute { adRequest.run() }
        } else {
            viewModel.pinCheckJob?.cancel()
        }
    } catch (e: Exception) {
        // Exceptions thrown here, including during decryption, are recorded and not rethrown.
        // Failures inside the background task are outside this try.
        CrashReporter.recordException(e)
    }
}
