/*
 * Callback that throws NullPointerException every time it is invoked.
 */
package azul.ui.homei

private class ThrowingAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
