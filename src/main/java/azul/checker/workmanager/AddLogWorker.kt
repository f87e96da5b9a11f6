/*
 * Sends a queued log entry in the background on the IO dispatcher. It reads the JSON stored under
 * ADD_LOG and parses it back into an AddLogRequest, then passes that to addLogWithLanguage and
 * runs the result through parse. Any exception, including malformed JSON, is reported to
 * CrashReporter and ends the work as failure, which WorkManager does not retry.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import azul.checker.CrashReporter
import azul.network.repositories.ConfigRepositoryBase
import log.AddLogRequest
import com.google.gson.Gson
import flows.parse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class AddLogWorker(context: Context, params: WorkerParameters, private val configRepository: ConfigRepositoryBase) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val gson = Gson()
            val requestData = inputData.getString("ADD_LOG")
            val addLogRequest = gson.fromJson(requestData, AddLogRequest::class.java)
            configRepository.addLogWithLanguage(addLogRequest).parse()
            Result.success()
        } catch (throwable: Throwable) {
            // Only the message is copied into the new Throwable, so the reported error carries no
            // cause or original stack trace.
            CrashReporter.recordException(Throwable("ADD LOG ERROR ${throwable.message}"))
            Result.failure()
        }
    }
}
