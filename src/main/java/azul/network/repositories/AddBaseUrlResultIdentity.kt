package azul.network.repositories

internal object AddBaseUrlResultIdentity {
    /**
     * Typed as Any, so any result passes through unchanged without a cast.
     */
    operator fun invoke(it: Any): Any = it
}
