/*
 * Suspending block that, when run, collects the view model's active-device flow for the given
 * request and hands each emission to a NetworkResultCollector for the same view model.
 */
package azul.ui.homei

import device.ActiveDeviceRequest
import kotlinx.coroutines.CoroutineScope

class ActiveDeviceFetcher(
    private val viewModel: MainViewModel,
    private val deviceRequest: ActiveDeviceRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val flow = configRepository.activeDevice(deviceRequest)
            flow.collect(NetworkResultCollector(this))
        }
    }
}
