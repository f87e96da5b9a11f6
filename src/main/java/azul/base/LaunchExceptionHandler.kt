/*
 * Coroutine exception handler that sends each uncaught coroutine exception to
 * CrashReporter.recordException instead of the default handling.
 */
package azul.base

import azul.checker.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LaunchExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.recordException(exception)
    }
}
