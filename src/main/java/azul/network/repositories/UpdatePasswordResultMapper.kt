/*
 * Identity transform for UpdatePasswordBlock that returns its Boolean input as it is.
 */
package azul.network.repositories

object UpdatePasswordResultMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
