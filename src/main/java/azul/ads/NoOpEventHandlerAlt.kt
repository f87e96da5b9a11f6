package azul.ads

/**
 * Stateless listener that ignores every AdState; a single shared instance is enough.
 */
internal object NoOpEventHandlerAlt : (AdState) -> Unit {
    override fun invoke(state: AdState) {
        // Default listener: ignores the state
    }
}
