/*
 * Collects the repository's device info flow into a ConnectionStateCollector bound to the view
 * model, suspending until that flow completes.
 */
package azul.ui.homei

import azul.network.repositories.ConfigRepositoryBase

internal suspend fun fetchUserUsageCoroutine(viewModel: MainViewModel) {
    val repository: ConfigRepositoryBase = viewModel.configRepository
    repository.getDeviceInfo().collect(ConnectionStateCollector(viewModel))
}
