/*
 * Turns repository API calls into flows. launch wraps a suspend block so that collectors get a
 * loading marker and then exactly one success or one error. execute runs the call, unwraps the
 * backend envelope or the Retrofit response, and applies the caller's mapping. When execute runs
 * inside launch, as executeRequest arranges, anything it throws reaches launch's catch, and
 * asNetworkFailure sorts it into a NetworkException or ErrorKind. The Continuation overload lets
 * coroutines driven by hand call execute.
 */
package azul.network.base

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import retrofit2.Response
import state.RequestState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Base of the repositories: runs an API call, takes its data out of the [BaseResponse] (or
 * Retrofit [Response]) and maps it, and hands the outcome on as a flow of [NetworkResult].
 */
abstract class BaseRepository {

    /** Emits [NetworkLoading.Loading], then the value of [block] as [NetworkSuccess] or its failure as [NetworkError]. */
    fun launch(block: suspend () -> Any?): RequestState = flow {
        // Emitted before block starts, so a collector always sees Loading first, even when the
        // call fails at once.
        emit(NetworkLoading.Loading)
        // Because of flowOn, the block and both emits run on Dispatchers.IO, while the collector
        // keeps its own context.
        emit(
            try {
                NetworkSuccess(block())
            } catch (e: CancellationException) {
                // This clause must come before the Exception clause, because CancellationException
                // is an Exception; rethrowing it lets cancellation stop the flow instead of
                // becoming a NetworkError.
                throw e
            } catch (e: Exception) {
                NetworkError(asNetworkFailure(e))
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Runs [apiCall] for [req] and maps its data with [transform]. An answer with success false
     * throws [NetworkException.ApiMessage].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T, R> execute(req: Any? = null, apiCall: suspend () -> Any?, transform: (T) -> R): R {
        // A BaseResponse with success false, or a Retrofit Response that is not successful,
        // throws. Any other value, null included, goes to transform unchanged.
        val data = when (val answer = apiCall()) {
            is BaseResponse<*> -> if (answer.success) answer.data else throw NetworkException.ApiMessage(answer.message)
            is Response<*> -> if (answer.isSuccessful) answer.body() else throw HttpException(answer)
            else -> answer
        }
        // T is erased, so this cast checks nothing. A wrong type fails with ClassCastException
        // inside transform, and launch, when it wraps the call, reports that as Unexpected.
        return transform(data as T)
    }

    /**
     * [execute] for the hand-written coroutines of the repositories: [continuation] is the
     * caller's state machine and [apiCall] a suspend function object. Returns the result, or
     * COROUTINE_SUSPENDED and later resumes [continuation] with it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> execute(req: Any?, apiCall: Any, transform: (T) -> R, continuation: Continuation<Any?>): Any? =
        suspend { execute(req, apiCall as suspend () -> Any?, transform) }
            .startCoroutineUninterceptedOrReturn(continuation)

    /** [launch] of [execute] with no mapping. */
    fun executeRequest(apiCall: suspend () -> Any?): ApiResult<Any?> =
        launch { execute(apiCall = apiCall, transform = { data: Any? -> data }) }

    /**
     * Order matters here. SocketTimeoutException is an IOException, so it is tested before
     * IOException. For example, HTTP 401 gives Unauthorized, 503 gives ServerFailure and 404 gives
     * HttpFailure, while exceptions already of this module's kinds pass through unchanged.
     */
    private fun asNetworkFailure(e: Exception): Throwable = when (e) {
        is NetworkException, is ErrorKind -> e
        is HttpException -> when {
            e.code() == 401 -> ErrorKind.Unauthorized()
            e.code() >= 500 -> NetworkException.ServerFailure(e)
            else -> NetworkException.HttpFailure(e)
        }
        is SocketTimeoutException -> NetworkException.Timeout(e)
        is JsonParseException -> NetworkException.ParseFailure(e)
        is IOException -> NetworkException.ClientMessage(e.message)
        else -> NetworkException.Unexpected(e)
    }
}
