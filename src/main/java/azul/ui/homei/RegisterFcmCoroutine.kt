package azul.ui.homei

import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import fcm.FcmTokenRequest

suspend fun registerFcm(viewModel12: MainViewModel, token: String) {
    // Sends the token with the device seed, install-source check and device id; replies are
    // ignored.
    viewModel12.configRepository.reportPing(
        FcmTokenRequest(
            getDeviceSeed(viewModel12.application),
            token,
            MainViewModel.isInstalledByExpectedSource(viewModel12.application),
            DeviceIdProvider.getDeviceId()
        )
    ).collect { }
}
