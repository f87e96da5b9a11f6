package azul.ui.homei

import kotlinx.coroutines.delay
import models.ServerConfig

/** Start test server coroutine */
internal suspend fun startTestServerCoroutine(fragment: MainFragment, status: ServerConfig) {
    delay(100L)
    fragment.checkNextServer(status)
    // observeForever is not bound to a lifecycle. When serverObserver is null, nothing is
    // observed.
    fragment.viewModel3.result.observeForever(fragment.serverObserver ?: return)
}
