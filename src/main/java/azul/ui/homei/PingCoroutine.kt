/*
 * Waits eight seconds and, if ref still holds no result, marks the view model running and reports
 * a connection with an empty string.
 */
package azul.ui.homei

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun pingCoroutine(fragment: MainFragment, ref: Ref.ObjectRef<*>) {
    delay(8000)

    // no result arrived within the timeout
    if (ref.element == null) {
        fragment.viewModel.isRunning = true
        fragment.onConnected("")
    }
}
