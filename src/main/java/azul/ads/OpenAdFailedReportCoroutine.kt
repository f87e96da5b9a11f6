/*
 * Reports a failed open-ad load by building AdReportData with false as its first argument and the
 * LoadAdError text. The record is sent through repository.adLog, and the returned flow is
 * collected.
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

internal suspend fun reportOpenAdFailed(
    request: ServerConfig?,
    adError: LoadAdError,
    adPlacement: String,
    repository: ConfigRepositoryBase
) {
    val serverName = request?.name.toString()
    val holder = AzulApplication.ApplicationHolder
    val deviceSeed = holder.application.getDeviceSeed()
    val serverRegion = request?.subName.toString()
    val errorText = adError.toString()
    val deviceId = DeviceIdProvider.getDeviceId().toString()
    val adNotificationData =
        AdReportData(false, serverName, deviceSeed, serverRegion, errorText, deviceId, adPlacement)
    val response = repository.adLog(adNotificationData)
    response.collectFlow()
}
