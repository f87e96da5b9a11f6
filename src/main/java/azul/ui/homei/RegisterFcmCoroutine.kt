/*
 * Registers an FCM token with the repository along with the device seed, the expected-installer
 * check and the device id, discarding every emitted value.
 */
package azul.ui.homei

import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import fcm.FcmRegistration

suspend fun registerFcm(viewModel: MainViewModel, token: String) {
    viewModel.configRepository.registerFcmToken(
        FcmRegistration(
            viewModel.application.getDeviceSeed(),
            token,
            MainViewModel.isInstalledByExpectedSource(viewModel.application) == true,
            DeviceIdProvider.getDeviceId()
        )
    ).collect { }
}
