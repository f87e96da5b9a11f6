package azul.checker

import androidx.work.WorkManager
import azul.AzulApplication
import azul.checker.workmanager.createAddLogRequest
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import log.AddLogRequest

/**
 * Sends the log entry for status code 8 after a 500 ms pause. Region and app name come from
 * configResult, IP from serverConfig and isEnabled from adUnitConfig; when the store is absent the
 * text fields read "null" and isEnabled is null.
 */
suspend fun logEvent8Coroutine(
    deviceReport: String?,
    myPreferenceStore: PreferenceStore?,
    serverUserId: String?,
    server: String?,
    userId: String?,
    repo: ConfigRepositoryBase?
) {


    delay(500)
    val deviceReportText = deviceReport.toString()
    val region = myPreferenceStore?.configResult?.primary.toString()
    val appName = myPreferenceStore?.configResult?.secondary.toString()
    val ip = myPreferenceStore?.serverConfig?.ip.toString()
    val isEnabled = myPreferenceStore?.adUnitConfig?.isEnabled
    // Arguments are positional: code, server-user id, fixed text, server, flag, app name, report,
    // region, user id, then ip, in the same order used for code 6.
    val logRequest = AddLogRequest(
        8,
        serverUserId,
        "No RX/TX disconnected 8",
        server,
        isEnabled,
        appName,
        deviceReportText,
        region,
        userId,
        ip
    )

    // A repository sends now and suspends until its flow completes; otherwise the request is
    // queued with WorkManager and this returns at once.
    if (repo != null) {
        repo.addLogWithLanguage(logRequest).collect()
    } else {
        val workManager = WorkManager.getInstance(AzulApplication.application)
        workManager.enqueue(createAddLogRequest(logRequest))
    }

}
