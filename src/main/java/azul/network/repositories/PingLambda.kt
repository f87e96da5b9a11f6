package azul.network.repositories

/**
 * Wraps requestPing in execute, with no request, and maps the result through PingResultIdentity.
 */
internal class PingLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl
) {
    // The ping call takes no request body.
    suspend operator fun invoke(): Any =
        repository.execute(
            apiCall = { requestPing(repository) },
            transform = PingResultIdentity
        )
}
