/*
 * Decodes the JSON usage request from the worker's input data, sends it through the config
 * repository, and turns any thrown error into a failed result.
 */
package azul.checker.workmanager

import androidx.work.ListenableWorker
import com.google.gson.Gson
import flows.parse
import usage.UserUsageRequest

suspend fun UserUsageWorker.sendUserUsage(): ListenableWorker.Result {
    return try {
        val gson = Gson()
        val jsonString = inputData.getString("USER_USAGE")
        val userUsage = gson.fromJson(jsonString, UserUsageRequest::class.java)
        val result = configRepository.userUsage(userUsage)
        result.parse()
        ListenableWorker.Result.success()
    } catch (e: Throwable) {
        ListenableWorker.Result.failure()
    }
}
