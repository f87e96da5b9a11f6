/*
 * Sends a login request through the auth repository and hands every emitted result to
 * LoginResultCollector together with the saved request.
 */
package azul.ui.login

import android.os.Build
import azul.base.encryptPayload
import azul.checker.DeviceIdProvider
import auth.LoginRequest
import azul.base.getDeviceSeed

internal suspend fun loginCoroutine(viewModel: LoginViewModel, saved: LoginRequest?, value: LoginRequest?) {
    // A null request sends nothing. The sent copy adds an encrypted payload, which is null without
    // a token, and a pipe-joined device string.
    value?.let { request ->
        viewModel.authRepository.login(
            request.copy(
                encryptedPayload = request.token?.let { t -> encryptPayload(viewModel.application, t) },
                deviceInfo = viewModel.application.getDeviceSeed() + "|" + DeviceIdProvider.getDeviceId() + "|37.1044do|" + Build.VERSION.RELEASE,
            ),
        ).collect(LoginResultCollector(viewModel, saved))
    }
}
