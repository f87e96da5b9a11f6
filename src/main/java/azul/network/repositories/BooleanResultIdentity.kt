/*
 * Returns the Boolean unchanged; UserUsageContinuation passes it to execute.
 */
package azul.network.repositories


internal object BooleanResultIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
