/*
 * Stateless callback whose invoke does nothing, for places that require an action.
 */
package azul.ui.homei

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
