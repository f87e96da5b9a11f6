/*
 * Returns the Boolean unchanged; AppPingContinuation passes it to execute.
 */
package azul.network.repositories


internal object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
