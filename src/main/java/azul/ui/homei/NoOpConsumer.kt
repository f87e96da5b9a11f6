/*
 * A one-argument function object that ignores its argument.
 */
package azul.ui.homei

class NoOpConsumer : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
    }
}
