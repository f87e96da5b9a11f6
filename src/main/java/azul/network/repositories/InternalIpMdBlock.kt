/*
 * Hands an InternalIpMdInnerBlock call and the pass-through ResponseIdentityMapper to the
 * repository's execute; unlike the purchase blocks, it passes no request object.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ipinfo.ConfigResult2

class InternalIpMdBlock(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
    override suspend operator fun invoke(): ConfigResult2 {
        return repository.execute(apiCall = InternalIpMdInnerBlock(repository), transform = ResponseIdentityMapper)
    }
}
