/*
 * Passes caught errors on to CrashReporter for the rest of the app.
 */
package azul.checker

object ErrorLogger {
    /** Reports a caught error without throwing it. */
    fun log(error: Throwable) = CrashReporter.recordException(error)
}
