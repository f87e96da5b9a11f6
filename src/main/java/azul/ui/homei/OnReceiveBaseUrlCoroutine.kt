/*
 * After a 100 ms delay, requests a token using the view model's lastName and autoConnect. A null
 * base URL does nothing.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun MainFragment.onReceiveBaseUrlCoroutine(baseUrl: String?) {
    delay(100L)
    baseUrl?.let {
        viewModel.fetchToken(
            viewModel.lastName,
            viewModel.autoConnect,
            baseUrl
        )

    }
}
