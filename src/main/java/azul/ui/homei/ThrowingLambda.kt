/*
 * A one-argument function that ignores its argument and throws NullPointerException on every call.
 */
package azul.ui.homei

class ThrowingLambda : (Any?) -> Nothing {
    override operator fun invoke(value: Any?): Nothing {
        throw NullPointerException()
    }
}
