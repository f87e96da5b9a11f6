/*
 * Models a request's states as a sealed hierarchy that is covariant in T. NetworkLoading and
 * NetworkError extend NetworkResult<Nothing>, so they fit a result of any type. ErrorKind extends
 * Exception, so it is thrown and caught like the others.
 */
package azul.network.base

/**
 * What a repository's flow emits for one request: [NetworkLoading] when it starts, then its
 * [NetworkSuccess] or [NetworkError].
 */
sealed class NetworkResult<out T>

/** The request is on its way. */
sealed class NetworkLoading : NetworkResult<Nothing>() {
    object Loading : NetworkLoading()
}

/** The request answered; [data] is what the repository mapped out of the answer. */
class NetworkSuccess<out T>(val data: T) : NetworkResult<T>()

/** The request failed with [error], a [NetworkException] or an [ErrorKind]. */
class NetworkError(val error: Throwable) : NetworkResult<Nothing>()

/** Failures that callers tell apart by kind. */
sealed class ErrorKind : Exception() {
    /** The backend refused the token (HTTP 401). */
    class Unauthorized : ErrorKind()
}
