package azul.checker

import androidx.work.WorkManager
import azul.AzulApplication
import azul.checker.workmanager.createAddLogRequest
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import model.AnalyticsEvent

suspend fun logEvent7Coroutine(
    detail: String?,
    deviceReport: String?,
    myPreferenceStore: PreferenceStore?,
    userId: String?,
    repo: ConfigRepositoryBase?
) {


    // Waits 500 ms before building the event; cancelling the coroutine during the wait drops it.
    delay(500)
    val isEnabled = myPreferenceStore?.adUnitConfig?.enabled
    val region = myPreferenceStore?.configResult?.region.toString()
    val appName = myPreferenceStore?.configResult?.appVersion.toString()
    val ip = myPreferenceStore?.serverConfig?.serverUrl.toString()
    // serverUserId is empty, and detail fills the slot the other events use for server.
    val logObj7 = AnalyticsEvent(
        7, "",
        "Wrong TKFM", detail.toString(), isEnabled, appName, deviceReport.toString(), region, userId, ip,
    )

    // collect suspends until the repository flow finishes; without a repository, WorkManager sends
    // it later.
    if (repo != null) {
        repo.addLogWithLanguage(logObj7).collect()
    } else {
        val workManager = WorkManager.getInstance(AzulApplication.application)
        workManager.enqueue(logObj7.createAddLogRequest())
    }

}
