package azul.network.repositories

internal object ActivatePlanBooleanMapper {
    /**
     * Passes the Boolean through unchanged as ActivatePlanLambda's safeApiCall mapper.
     */
    operator fun invoke(value: Boolean): Boolean = value
}
