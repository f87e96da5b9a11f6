/*
 * A no-argument function object that does nothing when invoked.
 */
package azul.ui.homei

class EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
