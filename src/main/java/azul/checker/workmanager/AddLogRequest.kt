/*
 * Builds a one-time WorkManager request that runs AddLogWorker once, with the given log request
 * serialized to JSON as its input. The request waits for an unmetered network and sets no
 * low-battery limit.
 */
package azul.checker.workmanager

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import log.AddLogRequest
import com.google.gson.Gson

fun createAddLogRequest(addLogRequest: AddLogRequest): OneTimeWorkRequest {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.UNMETERED)
        .setRequiresBatteryNotLow(false)
        .build()

    val gson = Gson()
    val jsonString = gson.toJson(addLogRequest)
    // The key must match the string AddLogWorker reads back with getString.
    val data = workDataOf(
        "ADD_LOG" to jsonString
    )

    return OneTimeWorkRequestBuilder<AddLogWorker>().setConstraints(constraints)
        .setInputData(data)
        .build()

}
