/*
 * Action that does nothing, used where a dialog button needs no extra work.
 */
package azul.ui.homei


object NoOpAction4 : () -> Unit {
    override fun invoke() {}

}
