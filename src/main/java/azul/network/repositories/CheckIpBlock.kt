/*
 * Wraps a no-argument suspending call that hands a CheckIpInnerCoroutine and a new
 * SetTokenIdentity transform to the repository's execute, returning its ConfigResult2.
 */
package azul.network.repositories

import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import ipinfo.ConfigResult2

class CheckIpBlock(private val repository: ConfigRepositoryImpl) : suspend () -> ConfigResult2 {
    override suspend operator fun invoke(): ConfigResult2 {
        return repository.execute(apiCall = CheckIpInnerCoroutine(repository), transform = SetTokenIdentity())
    }
}
