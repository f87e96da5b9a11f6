package azul.network.repositories

/**
 * A one-argument function that returns the [Boolean] it receives unchanged.
 */
internal object BooleanPassthrough : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }
}
