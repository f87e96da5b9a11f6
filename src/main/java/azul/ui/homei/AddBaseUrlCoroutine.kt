/*
 * Reports the stored base URL together with the device seed to the repository's server-status
 * call.
 */
package azul.ui.homei

import azul.base.getDeviceSeed
import serverupdate.UpdateServerRequest

suspend fun addBaseUrl(viewModel: MainViewModel) {
    // Collecting with an empty block runs the request and discards every emitted value.
    viewModel.configRepository.updateServerStatus(
        UpdateServerRequest(
            viewModel.preferences.getBaseUrl(),
            viewModel.application.getDeviceSeed()
        )
    )
        .collect { }
}
