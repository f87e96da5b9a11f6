/*
 * Sends one successful-load record for an interstitial ad via repository.adLog and collects the
 * flow. The error text is empty and the first AdReportData argument is true instead of false.
 */
package azul.ads

import azul.AzulApplication
import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import azul.network.repositories.ConfigRepositoryBase
import ef.collectFlow
import ads.AdReportData
import model.ServerConfig

internal suspend fun reportInterstitialLoaded(
    request: ServerConfig?,
    adPlacement: String,
    repository: ConfigRepositoryBase
) {
    val serverName = request?.name.toString()
    val holder = AzulApplication.ApplicationHolder
    val deviceSeed = holder.application.getDeviceSeed()
    val serverRegion = request?.subName.toString()
    // The suffix matches reportInterstitialFailure, so "home" becomes "home- Interstitial" for
    // both outcomes.
    val interstitialPlacement = "$adPlacement- Interstitial"
    val deviceId = DeviceIdProvider.getDeviceId().toString()
    val adNotificationData =
        AdReportData(true, serverName, deviceSeed, serverRegion, "", deviceId, interstitialPlacement)
    val response = repository.adLog(adNotificationData)
    response.collectFlow()
}
