/*
 * Callback with an empty body, so invoking it has no effect.
 */
package azul.ui.homei

private class NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
