/*
 * Suspend function object that waits 200 ms, reads the device id, saves it under
 * "isInitVpnService", and launches a device update on the view model's scope.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import azul.checker.AppConstants
import azul.checker.DeviceIdentity
import device.DeviceRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Stores the device id for the VPN service, then starts the update on the view model's scope.
internal class InitVpnServiceCoroutine(
    private val activity: MainAzulActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        val model = activity.viewModel
        val deviceId = DeviceIdentity.getDeviceId(model.application)
        val preferences = model.preferences
        preferences.put(preferences.prefs, "isInitVpnService", deviceId)
        // The request pairs that device id with the model string from AppConstants, and any
        // uncaught exception in the launched coroutine goes to UpdateExceptionHandler.
        model.viewModelScope.launch(UpdateExceptionHandler(model)) { UpdateDeviceCoroutine(model, DeviceRequest(deviceId = deviceId, model = AppConstants.deviceModel())) }
    }
}
