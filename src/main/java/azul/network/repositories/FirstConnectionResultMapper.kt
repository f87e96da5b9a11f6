/*
 * Identity transform for SetFirstConnectionBlock that returns its Boolean input unchanged.
 */
package azul.network.repositories

object FirstConnectionResultMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
