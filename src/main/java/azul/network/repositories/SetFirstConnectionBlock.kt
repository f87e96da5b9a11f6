package azul.network.repositories

import azul.network.repositories.AuthRepository.AuthRepositoryImpl

class SetFirstConnectionBlock(private val repository: AuthRepositoryImpl, val firstConnection: ResetConnectionRequest) : suspend () -> FirstConnectionResult {
    override suspend operator fun invoke(): FirstConnectionResult {
        // firstConnection goes to execute as req and also into the inner coroutine, so both see
        // the same object.
        return repository.execute(req = firstConnection, apiCall = SetFirstConnectionInnerCoroutine(repository,firstConnection), transform = FirstConnectionResultMapper)
    }
}
