/*
 * Waits 500 ms, then asks the fragment's view model to load with false.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun MainFragment.onNetworkAvailableCoroutine() {
    delay(500L)
    viewModel.load(false)
}
