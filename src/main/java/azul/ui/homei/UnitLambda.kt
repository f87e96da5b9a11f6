/*
 * A singleton no-argument function that does nothing when invoked.
 */
package azul.ui.homei

object UnitLambda : Function0<Unit> {
    override fun invoke() {}
}
