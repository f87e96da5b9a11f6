package azul.ui.homei

import azul.base.getDeviceSeed
import serverupdate.UpdateServerRequest

suspend fun addBaseUrl(viewModel12: MainViewModel) {
    // Collected only to run the request; emitted values are discarded.
    viewModel12.configRepository.updateServerStatus(
        UpdateServerRequest(
            viewModel12.preferences.getBaseUrl(),
            viewModel12.application.getDeviceSeed()
        )
    )
        .collect { }
}
