/*
 * Waits 100 milliseconds, then clears the model's requestPending flag.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun ActMaRrResetCoroutine(model: MainViewModel) {
    delay(100)

    model.requestPending = false
}
