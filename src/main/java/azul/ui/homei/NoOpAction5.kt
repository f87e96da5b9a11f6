/*
 * A zero-argument function object whose invocation does nothing, for places that require an
 * action.
 */
package azul.ui.homei

object NoOpAction5 : () -> Unit {
    override fun invoke() {

    }
}
