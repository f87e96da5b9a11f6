/*
 * Suspends the caller for 500 milliseconds, then returns.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

private suspend fun delayedStart(activity: MainAzulActivity) {
        delay(500L)
    }
