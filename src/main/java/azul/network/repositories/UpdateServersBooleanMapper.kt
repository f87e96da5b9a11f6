package azul.network.repositories

internal object UpdateServersBooleanMapper {
    /**
     * Identity mapper for UpdateServersLambda; the Boolean result is returned as is.
     */
    operator fun invoke(value: Boolean): Boolean = value
}
