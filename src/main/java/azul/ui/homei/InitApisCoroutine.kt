/*
 * Waits ten seconds, then, unless loading2 is set, posts a ServerConfigRequest built from the
 * stored config result into resultState and starts monitoring. When loading2 is true, both steps
 * are skipped.
 */
package azul.ui.homei

import azul.base.encryptPayload
import kotlinx.coroutines.delay
import config.ServerConfigRequest

class InitApisCoroutine (
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        delay(10000L)
        if (viewModel.loading2.not()) {
            val preferences = viewModel.preferences
            // With no stored config result, no request is posted, but startMonitoring still runs.
            // The query joins primary and secondary with a pipe, for example "a|b".
            if (preferences.getConfigResult() != null) {
                viewModel.resultState.setValue(
                    ServerConfigRequest(
                        query = "${preferences.getConfigResult()?.primary}|${preferences.getConfigResult()?.secondary}",
                        deviceId = "${preferences.getConfigResult()?.tertiary}",
                        installedFromPlay = MainViewModel.isInstalledByExpectedSource(viewModel.application),
                        ck = encryptPayload(viewModel.application, MainViewModel.getInstallerName(viewModel))
                    )
                )
            }
            viewModel.startMonitoring("viewModelScope")
        }
    }
}
