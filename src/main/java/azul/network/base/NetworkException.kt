/*
 * Gives each failure a variant of one sealed class, so a when over them can be exhaustive.
 * Variants built from a cause reuse its message and keep it as their cause. The others carry only
 * a message, which may be null. asNetworkFailure and execute create them.
 */
package azul.network.base

/** The failures that BaseActivity.handleError turns into messages. */
sealed class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /** The backend answered with success false and this message. */
    class ApiMessage(message: String?) : NetworkException(message)
    class ServerFailure(cause: Throwable) : NetworkException(cause.message, cause)
    class ClientMessage(message: String?) : NetworkException(message)
    class ParseFailure(cause: Throwable) : NetworkException(cause.message, cause)
    class ValidationMessage(message: String?) : NetworkException(message)
    class HttpFailure(cause: Throwable) : NetworkException(cause.message, cause)
    class Timeout(cause: Throwable) : NetworkException(cause.message, cause)
    class Unexpected(cause: Throwable) : NetworkException(cause.message, cause)
    class Generic(message: String?) : NetworkException(message)
}
