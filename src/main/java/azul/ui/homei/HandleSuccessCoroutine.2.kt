package azul.ui.homei

import kotlinx.coroutines.delay

class HandleSuccessCoroutine(
    private val viewModel: MainViewModel
) {
    /**
     * After twelve seconds, loading is cleared only if d() is false. A null result leaves loading
     * on.
     */
    suspend operator fun invoke() {
        delay(12000L)
        if(viewModel.connectedState.value == false)
            viewModel.setLoading(false)
    }
}
