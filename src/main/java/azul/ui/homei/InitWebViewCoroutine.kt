package azul.ui.homei

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun InitWebViewCoroutine(activity: MainAzulActivity): suspend CoroutineScope.() -> Unit = { initWebViewCoroutine(activity) }

private suspend fun initWebViewCoroutine(activity: MainAzulActivity) {
    // Waits 200 ms, then loads again from the base URL that was just stored.
    delay(200)
    activity.viewModel.refresh()
}
