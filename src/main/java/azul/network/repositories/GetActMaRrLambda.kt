/*
 * Runs one ActMaRequest through the config repository's execute.
 */
package azul.network.repositories

import check.ActMaRequest

internal class GetActMaRrLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: ActMaRequest
) {
    /**
     * The same input goes to execute as req and to GetActMaRrBlock; BooleanPassthrough is the
     * transform.
     */
    suspend operator fun invoke(): Any =
        repository.execute(
            req = input,
            apiCall = GetActMaRrBlock(repository, input),
            transform = BooleanPassthrough
        )
}
