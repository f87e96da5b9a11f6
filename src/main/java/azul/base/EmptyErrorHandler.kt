/*
 * Error callback that ignores every throwable passed to it.
 */
package azul.base

internal object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) { }
}
