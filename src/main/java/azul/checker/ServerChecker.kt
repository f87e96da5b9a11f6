/*
 * Skips loading states and answers with the first real result, true only for NetworkSuccess. A
 * flow that ends without one makes first throw NoSuchElementException.
 */
package azul.checker

import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import azul.network.repositories.ConfigRepositoryBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

object ServerChecker {
    /** Whether a request through the current connection gets its answer. */
    suspend fun check(scope: CoroutineScope, repository: ConfigRepositoryBase): Boolean =
        repository.getOutboundIp().first { it !is NetworkLoading } is NetworkSuccess<*>
}
