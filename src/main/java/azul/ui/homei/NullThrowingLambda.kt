/*
 * A no-argument function whose every call throws NullPointerException.
 */
package azul.ui.homei

class NullThrowingLambda : () -> Nothing {
    override operator fun invoke(): Nothing {
        throw NullPointerException()
    }
}
