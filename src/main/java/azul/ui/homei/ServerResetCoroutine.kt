/*
 * Waits 100 milliseconds, then clears the model's tokenInProgress flag.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun ServerResetCoroutine(model: MainViewModel) {
    delay(100L)

    model.tokenInProgress = false
}
