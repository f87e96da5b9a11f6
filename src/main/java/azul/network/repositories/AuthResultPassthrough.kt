package azul.network.repositories

import connection.FirstConnectionResult

/**
 * Identity mapper for execute: the FirstConnectionResult is returned unchanged, and one shared
 * object serves every call.
 */
internal object AuthResultPassthrough : Function1<FirstConnectionResult, FirstConnectionResult> {
    override fun invoke(result: FirstConnectionResult): FirstConnectionResult = result
}
