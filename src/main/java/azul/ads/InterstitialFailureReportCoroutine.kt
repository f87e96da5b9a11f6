/*
 * Sends one failed-load record for an interstitial ad through repository.adLog. It then collects
 * the returned flow, so the suspend call returns only after that flow is collected.
 */
package azul.ads

import azul.AzulApplication
import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import azul.network.repositories.ConfigRepositoryBase
import ef.collectFlow
import ads.AdReportData
import model.ServerConfig
import com.google.android.gms.ads.LoadAdError

internal suspend fun reportInterstitialFailure(
    request: ServerConfig?,
    adError: LoadAdError,
    adPlacement: String,
    repository: ConfigRepositoryBase
) {
    // With a null request, the safe call yields null and toString gives the text "null", so name
    // and region are still strings.
    val serverName = request?.name.toString()
    val holder = AzulApplication.ApplicationHolder
    val deviceSeed = holder.application.getDeviceSeed()
    val serverRegion = request?.subName.toString()
    val errorText = adError.toString()
    val interstitialPlacement = "$adPlacement- Interstitial"
    val deviceId = DeviceIdProvider.getDeviceId().toString()
    val adNotificationData =
        AdReportData(false, serverName, deviceSeed, serverRegion, errorText, deviceId, interstitialPlacement)
    val response = repository.adLog(adNotificationData)
    response.collectFlow()
}
