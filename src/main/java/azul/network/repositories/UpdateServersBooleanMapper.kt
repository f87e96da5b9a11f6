/*
 * Returns the Boolean unchanged as UpdateServersLambda's transform.
 */
package azul.network.repositories

internal object UpdateServersBooleanMapper : (Boolean) -> Boolean {
    override operator fun invoke(value: Boolean): Boolean = value
}
