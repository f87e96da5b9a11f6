/*
 * After a 30-second delay, clears both the progress and loading flags on the fragment's view
 * model.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

class DisableButtonsCoroutine(
    private val fragment: MainFragment,
) {
    suspend operator fun invoke() {
        delay(30000L)
        fragment.viewModel.setProgress(false)
        fragment.viewModel.setLoading(false)
    }
}
