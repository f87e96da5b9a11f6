/*
 * Waits in 25-second steps until the calling scope is cancelled.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.autoRefreshLoop() {
    while (isActive) {
        delay(25_000L)
    }
}
