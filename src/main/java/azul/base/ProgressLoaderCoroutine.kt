/*
 * Waits half a second, then turns the view model's loading state off.
 */
package azul.base

import kotlinx.coroutines.delay

suspend fun BaseActivity.progressLoaderCoroutine() {
    delay(500)
    viewModel?.setLoading(false)
}
