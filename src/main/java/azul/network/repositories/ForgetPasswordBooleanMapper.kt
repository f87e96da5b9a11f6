/*
 * Returns the Boolean unchanged as ForgetPasswordLambda's transform.
 */
package azul.network.repositories

internal object ForgetPasswordBooleanMapper : (Boolean) -> Boolean {
    override operator fun invoke(value: Boolean): Boolean = value
}
