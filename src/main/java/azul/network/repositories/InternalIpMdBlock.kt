package azul.network.repositories

import azul.network.repositories.ConfigRepository.ConfigRepositoryImpl

class InternalIpMdBlock(private val repository: ConfigRepositoryImpl) : suspend () -> Result<ConfigResult2> {
    override suspend operator fun invoke(): Result<ConfigResult2> {
        // Called with no req; execute gets the inner block plus an identity transform.
        return repository.execute(apiCall = InternalIpMdInnerBlock(repository), transform = ResponseIdentityMapper)
    }
}
