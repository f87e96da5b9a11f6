package azul.ui.homei

import azul.network.base.BaseRepository

internal suspend fun fetchUserUsageCoroutine(viewModel: MainViewModel) {
    val repository: BaseRepository = viewModel.configRepository
    // Suspends until the ping flow completes, and each emission goes to UserUsageCollector.
    repository.getAppPing().collect(UserUsageCollector(viewModel))
}
