/*
 * Requests app config details and feeds every emitted result to a ConnectionResultCollector
 * together with the shouldLaunch flag.
 */
package azul.ui.homei

import azul.base.encryptPayload
import config.ServerConfigRequest
import android.os.Build

/** App config fetch coroutine */
internal suspend fun fetchAppConfigCoroutine(viewModel: MainViewModel, shouldLaunch: Boolean) {
    val repository = viewModel.configRepository
    // The view model's current resultState is reused when it is set. Otherwise a request is built
    // from brand and model, product, the installer-source check and the encrypted installer name.
    val config = viewModel.resultState.value ?:
    ServerConfigRequest(
        query = "${Build.BRAND}|${Build.MODEL}",
        deviceId = "${Build.PRODUCT}",
        installedFromPlay = MainViewModel.isInstalledByExpectedSource(viewModel.application),
        ck = encryptPayload(viewModel.application, MainViewModel.getInstallerName(viewModel))
    )
    repository.getConfigDetails(config).collect(ConnectionResultCollector(viewModel, shouldLaunch))
}
