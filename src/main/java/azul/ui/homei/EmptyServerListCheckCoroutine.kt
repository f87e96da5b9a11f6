/*
 * Waits seven seconds, then requests a fresh token if the config list is still null or empty.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun EmptyServerListCheckCoroutine(viewModel: MainViewModel) {
    delay(7000)
    val hasServers = viewModel.configs.value
    if (hasServers.isNullOrEmpty()) {
        viewModel.fetchToken("", true, viewModel.preferences.getToken().toString())
    }
}
