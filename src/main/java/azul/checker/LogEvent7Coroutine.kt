/*
 * Sends the "Wrong TKFM" log entry for status code 7 after a 500 ms pause, through the repository
 * when one is given and through WorkManager otherwise.
 */
package azul.checker

import androidx.work.WorkManager
import azul.AzulApplication
import azul.checker.workmanager.createAddLogRequest
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import log.AddLogRequest

suspend fun logEvent7Coroutine(
    detail: String?,
    deviceReport: String?,
    myPreferenceStore: PreferenceStore?,
    userId: String?,
    repo: ConfigRepositoryBase?
) {


    delay(500)
    val isEnabled = myPreferenceStore?.adUnitConfig?.isEnabled
    val region = myPreferenceStore?.configResult?.primary.toString()
    val appName = myPreferenceStore?.configResult?.secondary.toString()
    val ip = myPreferenceStore?.serverConfig?.ip.toString()
    // Unlike codes 6 and 8 there is no server data: the server-user slot is an empty string, and
    // the caller's detail fills the slot where server goes, becoming "null" when absent.
    val logRequest = AddLogRequest(
        7, "",
        "Wrong TKFM", detail.toString(), isEnabled, appName, deviceReport.toString(), region, userId, ip,
    )

    if (repo != null) {
        repo.addLogWithLanguage(logRequest).collect()
    } else {
        val workManager = WorkManager.getInstance(AzulApplication.application)
        workManager.enqueue(createAddLogRequest(logRequest))
    }

}
