package azul.ui.homei

import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import fcm.FcmRegistration

suspend fun registerFcm(viewModel12: MainViewModel, token: String) {
    // Sends the token with the device seed, install-source check and device id; replies are
    // ignored.
    viewModel12.configRepository.registerFcmToken(
        FcmRegistration(
            viewModel12.application.getDeviceSeed(),
            token,
            MainViewModel.isInstalledByExpectedSource(viewModel12.application) == true,
            DeviceIdProvider.getDeviceId()
        )
    ).collect { }
}
