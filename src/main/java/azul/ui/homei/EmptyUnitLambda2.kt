/*
 * Shared callback whose invoke does nothing; AttentionDialogAction passes it as its dialog button
 * action.
 */
package azul.ui.homei

object EmptyUnitLambda2 : () -> Unit {
    override fun invoke() {
    }
}
