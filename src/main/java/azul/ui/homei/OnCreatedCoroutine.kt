/*
 * Waits 27 s, clears progress and loading, then clears loading again 1 s later.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

suspend fun MainFragment.onCreated() {
    delay(27000)
    viewModel.setProgress(false)
    viewModel.setLoading(false)
    delay(1000)
    viewModel.setLoading(false)

}
