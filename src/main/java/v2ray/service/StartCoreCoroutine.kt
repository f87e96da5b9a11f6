/*
 * Runs CoreController.startCore as a suspend call; the scope goes unused.
 */
package v2ray.service

import kotlinx.coroutines.CoroutineScope

class StartCoreCoroutine() {

    suspend operator fun invoke(scope: CoroutineScope) {
        CoreController.startCore()
    }
}
