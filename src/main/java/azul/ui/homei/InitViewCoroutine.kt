/*
 * Builds an AdsClickEvent from the activity's device seed and the DeviceIdProvider id, sends it
 * through configSource.adsClick and collects the resulting flow, discarding its values.
 */
package azul.ui.homei

import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import ads.AdsClickEvent
import kotlinx.coroutines.flow.collect

class InitViewCoroutine (
    private val fragment: MainFragment,
) {
    suspend operator fun invoke() {
        val adsClickEvent = AdsClickEvent(
            cryptoKey = fragment.activity?.getDeviceSeed(),
            deviceId = "${DeviceIdProvider.getDeviceId()}"
        )
        fragment.viewModel.configSource
            .adsClick(adsClickEvent)
            .collect()
    }
}
