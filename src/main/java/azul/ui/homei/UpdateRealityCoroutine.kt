/*
 * Sends a reality update through configRepository and collects the results, ignoring each one.
 */
package azul.ui.homei

import reality.RealityRequest

internal suspend fun MainViewModel.updateReality(request: RealityRequest) {
    configRepository.updateReality(request).collect(ConnectionCollector(this))
}
