/*
 * Returns the AuthResult unchanged; LoginContinuation passes it to execute.
 */
package azul.network.repositories

import auth.AuthResult

internal object LogEntryPassThrough : (AuthResult) -> AuthResult {
    override fun invoke(value: AuthResult): AuthResult {
        return value
    }
}
