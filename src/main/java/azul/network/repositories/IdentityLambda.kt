/*
 * Returns its non-null argument as is, the very same object.
 */
package azul.network.repositories


internal object IdentityLambda : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return value
    }
}
