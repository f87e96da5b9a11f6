package azul.network.repositories


internal object PingResultIdentity : (Boolean) -> Boolean {
    /**
     * Returns the ping's Boolean unchanged; PingLambda uses it as the ping call's mapper.
     */
    override operator fun invoke(it: Boolean): Boolean = it
}
