/*
 * Stops the VPN from a background job by calling PortUtil.stopVpn with the worker's context on the
 * IO dispatcher. A normal return is success, and any exception ends the work as failure.
 */
package azul.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import ang.util.PortUtil
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class StopVPNWorker(
    val context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            PortUtil.stopVpn(context)
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }
}
