package azul.ui.homei

import azul.base.getDeviceSeed
import baseurl.BaseUrlRequest

suspend fun addBaseUrl(viewModel12: MainViewModel) {
    // Collected only to run the request; emitted values are discarded.
    viewModel12.configRepository.updateServerStatus(
        BaseUrlRequest(
            viewModel12.preferences.getBaseUrl(),
            getDeviceSeed(viewModel12.application)
        )
    )
        .collect { }
}
