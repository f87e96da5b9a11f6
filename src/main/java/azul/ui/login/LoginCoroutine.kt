package azul.ui.login

import android.os.Build
import azul.base.encryptPayload
import azul.checker.DeviceIdProvider
import d5.LoginRequest

private suspend fun loginCoroutine(viewModel: LoginViewModel, saved: LoginRequest?, value: LoginRequest?) {
    value?.let { request ->
        viewModel.repository.login(
            request.copy(
                encryptedToken = request.token?.let { t -> encryptPayload(viewModel.application, t) },
                deviceInfo = viewModel.salt + "|" + DeviceIdProvider.deviceId() + "|37.1044do|" + Build.VERSION.RELEASE,
            ),
        ).collect(LoginResultCollector(viewModel, saved))
    }
}
