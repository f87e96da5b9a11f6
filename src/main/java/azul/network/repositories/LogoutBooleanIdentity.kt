/*
 * Returns the Boolean unchanged; LogoutContinuation passes it to execute.
 */
package azul.network.repositories


internal object LogoutBooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
