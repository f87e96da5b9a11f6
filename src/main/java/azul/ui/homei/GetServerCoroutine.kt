/*
 * Fetches the server list using the configured id, an install-source check and the installer name,
 * passing each emission to ServerResponseCollector. After the flow completes, it launches a reset
 * coroutine and tracks its job in vm.jobs.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun GetServerCoroutine(vm: MainViewModel, reason: String) {
    val configId = vm.settingsState.value?.adUnitConfig?.configId
    val isInstalledByExpectedSource = MainViewModel.isInstalledByExpectedSource(vm.application)
    val installerName = MainViewModel.getInstallerName(vm)
    vm.configRepository.getServers(configId, isInstalledByExpectedSource, installerName, reason).collect(ServerResponseCollector(vm))
    val job = vm.viewModelScope.launch {
        azul.ui.homei.ServerResetCoroutine(vm)
    }
    vm.jobs.add(job)
}
