/*
 * Ignores results that are neither success nor error. A later success overwrites an earlier one,
 * an error stops the collection, and null comes back when no success arrived.
 */
package flows

import azul.network.base.NetworkError
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import kotlinx.coroutines.flow.Flow

/** Collects a repository's flow and returns its data, or throws its error. */
suspend fun <T> Flow<NetworkResult<T>>.parse(): T? {
    var data: T? = null
    collect { result ->
        when (result) {
            is NetworkSuccess -> data = result.data
            is NetworkError -> throw result.error
            else -> {}
        }
    }
    return data
}
