/*
 * Sends an activation request built from licenseReason2 through the config repository and passes
 * each emitted network state to NetworkStateCollector. Because collect suspends until the flow
 * completes, the reset coroutine starts only afterwards, and its job is kept in vm.jobs.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import check.ActMaRequest

suspend fun ActMaRrLaunchCoroutine(vm: MainViewModel, licenseReason2: String?) {
    vm.configRepository.updateServer(ActMaRequest(licenseReason2)).collect(NetworkStateCollector(vm))
    val job = vm.viewModelScope.launch {
        azul.ui.homei.ActMaRrResetCoroutine(vm)
    }
    vm.jobs.add(job)
}
