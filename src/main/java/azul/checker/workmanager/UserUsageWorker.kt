/*
 * Runs the user-usage job on the IO dispatcher by delegating entirely to sendUserUsage, which
 * decides the worker's success or failure.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import azul.network.repositories.ConfigRepositoryBase
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class UserUsageWorker(
    context: Context, params: WorkerParameters, val configRepository: ConfigRepositoryBase
) :
    CoroutineWorker(context, params) {
    /**
     * The worker's result is whatever sendUserUsage in UserUsageWorkerCoroutine.kt returns, run on Dispatchers.IO.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { sendUserUsage() }

}
