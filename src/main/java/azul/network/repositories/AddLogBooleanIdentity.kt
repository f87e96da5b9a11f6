/*
 * Returns the Boolean unchanged; AddLogContinuation passes it to execute.
 */
package azul.network.repositories


internal object AddLogBooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
