package azul.network.repositories

internal object ForgetPasswordBooleanMapper {
    /**
     * Identity mapper for ForgetPasswordLambda; the Boolean result is returned as is.
     */
    operator fun invoke(value: Boolean): Boolean = value
}
