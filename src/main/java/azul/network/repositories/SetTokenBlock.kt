package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

class SetTokenBlock(private val repository: ConfigRepositoryImpl, private val request: PurchaseRequest) : suspend () -> ConfigResult2 {
    override suspend operator fun invoke(): ConfigResult2 {
        // The request goes to execute as req; the inner coroutine receives only the repository.
        return repository.execute(req = request, apiCall = SetTokenInnerCoroutine(repository), transform = SetFirstConnectionIdentity)
    }
}
