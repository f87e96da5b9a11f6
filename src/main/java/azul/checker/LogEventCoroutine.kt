/*
 * Sends connection events as AddLogRequest entries built from the stored ad and config state. When
 * the caller has a repository, the entry goes through it directly. Otherwise it becomes
 * WorkManager work, whose AddLogWorker gets the config repository from the app component's worker
 * factory.
 */
package azul.checker

import androidx.work.WorkManager
import azul.AzulApplication
import azul.checker.workmanager.createAddLogRequest
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import kotlinx.coroutines.delay
import log.AddLogRequest

// The connection events 1 to 5, sent like logEvent6Coroutine sends event 6.

suspend fun logEvent1Coroutine(deviceReport: String?, store: PreferenceStore?, serverUserId: String?, server: String?, userId: String?, repo: ConfigRepositoryBase?) =
    logEventCoroutine(1, "connected", deviceReport, store, serverUserId, server, userId, repo)

suspend fun logEvent2Coroutine(deviceReport: String?, store: PreferenceStore?, serverUserId: String?, server: String?, userId: String?, repo: ConfigRepositoryBase?) =
    logEventCoroutine(2, "app disconnected", deviceReport, store, serverUserId, server, userId, repo)

suspend fun logEvent3Coroutine(deviceReport: String?, store: PreferenceStore?, serverUserId: String?, server: String?, userId: String?, repo: ConfigRepositoryBase?) =
    logEventCoroutine(3, "user disconnected", deviceReport, store, serverUserId, server, userId, repo)

suspend fun logEvent4Coroutine(deviceReport: String?, store: PreferenceStore?, serverUserId: String?, server: String?, userId: String?, repo: ConfigRepositoryBase?) =
    logEventCoroutine(4, "Limit time Disconnect 4", deviceReport, store, serverUserId, server, userId, repo)

suspend fun logEvent5Coroutine(deviceReport: String?, store: PreferenceStore?, serverUserId: String?, server: String?, userId: String?, repo: ConfigRepositoryBase?) =
    logEventCoroutine(5, "time finish disconnected 5", deviceReport, store, serverUserId, server, userId, repo)

private suspend fun logEventCoroutine(
    type: Int,
    message: String,
    deviceReport: String?,
    store: PreferenceStore?,
    serverUserId: String?,
    server: String?,
    userId: String?,
    repo: ConfigRepositoryBase?
) {
    // The half-second pause comes before the store is read, so the entry carries the state after
    // the delay. Cancelling the calling coroutine during the pause sends nothing.
    delay(500)
    // A null device report, store or config result goes through toString and is sent as the text
    // "null". isEnabled stays a real null.
    val log = AddLogRequest(
        type, serverUserId, message, server, store?.adUnitConfig?.isEnabled, store?.configResult?.secondary.toString(),
        deviceReport.toString(), store?.configResult?.primary.toString(), userId, store?.serverConfig?.ip.toString()
    )
    if (repo != null) {
        // collect {} drains the flow, so the caller suspends until the request finishes, and any
        // exception the flow throws reaches it.
        repo.addLogWithLanguage(log).collect {}
    } else {
        // Needs AzulApplication.application to be set. The work runs later, after this function
        // has returned.
        WorkManager.getInstance(AzulApplication.application).enqueue(createAddLogRequest(log))
    }
}
