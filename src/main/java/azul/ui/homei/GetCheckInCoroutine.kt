/*
 * Collects the repository's profile flow, letting ResultCollector publish successful CheckIn
 * results to the view model.
 */
package azul.ui.homei

class GetCheckInCoroutine (
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        viewModel
            .configRepository
            .getProfile()
            .collect(ResultCollector(viewModel))
    }
}
