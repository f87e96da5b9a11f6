/*
 * Reports a successful rewarded-ad load through repository.adLog and collects the flow before
 * returning. The record carries true and an empty error text.
 */
package azul.ads

import azul.AzulApplication
import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import azul.network.repositories.ConfigRepositoryBase
import ef.collectFlow
import ads.AdReportData
import model.ServerConfig

internal suspend fun reportRewardLoaded(
    request: ServerConfig?,
    adPlacement: String,
    repository: ConfigRepositoryBase
) {
    // A null request still yields the string "null" for name and region, so the report is sent
    // anyway.
    val serverName = request?.name.toString()
    val holder = AzulApplication.ApplicationHolder
    val deviceSeed = holder.application.getDeviceSeed()
    val serverRegion = request?.subName.toString()
    val deviceId = DeviceIdProvider.getDeviceId().toString()
    val adNotificationData =
        AdReportData(true, serverName, deviceSeed, serverRegion, "", deviceId, adPlacement)
    val response = repository.adLog(adNotificationData)
    response.collectFlow()
}
