/*
 * Calls checkFlag on a fresh ApiClient built from the repository's context each time and returns
 * its BaseResponse<Boolean> unchecked.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import azul.network.base.BaseResponse

class SetTokenInnerCoroutine(private val repository: ConfigRepositoryImpl) : suspend () -> BaseResponse<Boolean> {
  override suspend operator fun invoke(): BaseResponse<Boolean> = ApiClient(repository.context).apiService.checkFlag()
}
