/*
 * Returns its non-null argument unchanged, with no test or conversion applied.
 */
package azul.network.repositories


internal object NullCheckIdentity : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return value
    }
}
