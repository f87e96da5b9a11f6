/*
 * Creates a main-looper Handler whose messages are asynchronous, so they are not held back by sync
 * barriers. It does this through reflection: Handler.createAsync on API 28 and later, the
 * three-argument constructor before that, and a plain Handler when that constructor is missing.
 * The companion builds one such handler at load time and wraps it in HandlerWrapper.
 * mainThreadExecutor stays null if any step throws.
 */
package util.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

abstract class MainHandlerFactory {

    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Built once when the companion initializes. Every Throwable, including the reflective
         * exceptions declared below, leaves it null.
         */
        private val mainThreadExecutor: HandlerWrapper? = try {
            HandlerWrapper(createMainHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            null
        }

        /** Builds an asynchronous Handler for [looper], falling back to a plain one. */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createMainHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so it is invoked with a null receiver.
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The true argument marks the handler as asynchronous. Only
                    // NoSuchMethodException falls back to a plain Handler, and other reflective
                    // failures propagate to the caller.
                    constructor.newInstance(looper, null, true) as Handler
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }

    }

}
