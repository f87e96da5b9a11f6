package azul.network.repositories

internal object ActivatePlanBooleanMapper : (Boolean) -> Boolean {
    /**
     * Passes the Boolean through unchanged as ActivatePlanLambda's execute mapper.
     */
    override operator fun invoke(value: Boolean): Boolean = value
}
