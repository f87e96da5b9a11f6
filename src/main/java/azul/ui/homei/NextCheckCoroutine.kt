/*
 * Waits one second, then runs the fragment's startTestServer.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

class NextCheckCoroutine(
    private val fragment: MainFragment,
) {
    suspend operator fun invoke() {
        delay(1000L)
        fragment.startTestServer()
    }
}
