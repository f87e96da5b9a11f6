/*
 * Sends a first-connection call in the background on the IO dispatcher. It parses the JSON stored
 * under SET_TIME into a ResetConnectionRequest and passes it to setFirstConnection, then runs the
 * reply through parse. Any exception is swallowed without being reported.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import azul.network.repositories.AuthRepository
import com.google.gson.Gson
import flows.parse
import connection.ResetConnectionRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SetTimeWorker(context: Context, params: WorkerParameters, private val authRepository: AuthRepository) :

    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val gson = Gson()
            val json = inputData.getString("SET_TIME")
            val param = gson.fromJson(json, ResetConnectionRequest::class.java)

            // A throw from the call or from parse skips the success line and returns failure,
            // which WorkManager does not retry.
            authRepository.setFirstConnection(param).parse()
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }
}
