package azul.network.repositories

import p4.ActMaRequest

internal class GetActMaRrLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: ActMaRequest
) {
    /**
     * Runs GetActMaRrBlock through safeApiCall, which also receives the request and
     * GetActMaRrMapper.
     */
    suspend operator fun invoke(): Any =
        repository.safeApiCall(
            request = input,
            apiCall = GetActMaRrBlock(repository, input),
            mapper = GetActMaRrMapper
        )
}
