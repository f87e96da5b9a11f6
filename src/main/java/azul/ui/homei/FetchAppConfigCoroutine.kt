package azul.ui.homei

import azul.base.encryptPayload
import models.ServerConfigRequest

/** App config fetch coroutine */
internal suspend fun fetchAppConfigCoroutine(viewModel: MainViewModel, shouldLaunch: Boolean) {
    val repository = viewModel.configRepository
    // A request already held in resultState is reused. Otherwise a new one is built, with "null"
    // for missing device info, e.g. model "null|null".
    val config = viewModel.resultState.value ?:
    ServerConfigRequest(
        model = "${viewModel.preferences.deviceInfo()?.brand}|${viewModel.preferences.deviceInfo()?.model}",
        product = "${viewModel.preferences.deviceInfo()?.product}",
        verified = MainViewModel.isInstalledByExpectedSource(viewModel.application),
        engine = encryptPayload(viewModel.application, MainViewModel.getInstallerName(viewModel))
    )
    repository.getConfigDetails(config).collect(ConfigCollector(viewModel, shouldLaunch))
}
