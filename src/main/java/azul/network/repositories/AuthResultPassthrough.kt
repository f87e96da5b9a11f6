package azul.network.repositories

import connection.FirstConnectionResponse

/**
 * Identity mapper for execute: the FirstConnectionResponse is returned unchanged, and one shared
 * object serves every call.
 */
internal object AuthResultPassthrough : Function1<FirstConnectionResponse, FirstConnectionResponse> {
    override fun invoke(result: FirstConnectionResponse): FirstConnectionResponse = result
}
