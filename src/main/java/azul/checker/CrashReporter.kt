/*
 * Sends throwables to Crashlytics as non-fatal reports, and any exception from the SDK itself is
 * swallowed.
 */
package azul.checker

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    fun recordException(e: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (_: Exception) {
            // silently ignore crash reporting failure
        }
    }
}
