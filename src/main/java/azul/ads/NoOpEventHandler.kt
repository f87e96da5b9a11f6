package azul.ads

/**
 * Stateless (AdState) -> Unit that drops every state, so one shared instance serves every caller.
 */
internal object NoOpEventHandler : (AdState) -> Unit {
    override fun invoke(state: AdState) {
        // Default listener: ignores the state
    }
}
