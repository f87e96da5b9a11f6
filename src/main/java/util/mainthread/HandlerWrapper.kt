/*
 * Posts each task to the handler's queue, so it runs later and in queue order, even when execute
 * is called from the handler's own thread.
 */
package util.mainthread

import android.os.Handler
import java.util.concurrent.Executor

/** Runs each task on [handler]'s thread. */
class HandlerWrapper(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
