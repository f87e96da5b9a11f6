/*
 * Each start intent that carries a guid launches one measurement in its own coroutine on the IO
 * dispatcher. Under the SupervisorJob, a failing measurement leaves the others running. onDestroy
 * cancels any measurement still running. onBind returns null, so the service can be started but
 * not bound.
 */
package v2ray.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Measures the real delay of the profile whose guid the start intent carries under "content". */
class V2RayTestService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val guid = intent?.getStringExtra("content")
        if (guid != null) {
            scope.launch { RealPingCoroutine(this@V2RayTestService, guid)(this) }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
