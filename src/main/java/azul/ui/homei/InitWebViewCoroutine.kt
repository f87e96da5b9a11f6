package azul.ui.homei

import kotlinx.coroutines.delay

private suspend fun initWebViewCoroutine(activity: MainAzulActivity) {
    // Waits 200 ms before reporting that the web view is initialized.
    delay(200)
    activity.viewModel2.onWebViewInitialized()
}
