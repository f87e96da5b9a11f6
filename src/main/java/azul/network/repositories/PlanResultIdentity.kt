package azul.network.repositories

import t4.DeviceResult

internal object PlanResultIdentity {
    /**
     * Takes a DeviceResult and returns it unchanged.
     */
    operator fun invoke(it: DeviceResult): DeviceResult = it
}
