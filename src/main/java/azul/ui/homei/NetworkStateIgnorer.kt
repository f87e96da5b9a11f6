/*
 * Collector that consumes every emission without effect: a success's data is read and dropped, and
 * loading and error states are ignored.
 */
package azul.ui.homei

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.FlowCollector

internal object NetworkStateIgnorer: FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is NetworkLoading -> {
            }
            is NetworkSuccess<*> -> {
                value.data
            }
            is NetworkError -> {
            }
        }
    }
}
