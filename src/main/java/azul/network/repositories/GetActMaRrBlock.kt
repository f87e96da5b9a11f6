/*
 * Sends the stored ActMaRequest through sendCheckRequest on a newly built ApiClient and returns
 * the raw BaseResponse; unlike the outer blocks, the repository's execute is not called here.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import azul.network.base.BaseResponse
import check.ActMaRequest

class GetActMaRrBlock(private val repository: ConfigRepositoryImpl, private val actMaRequest: ActMaRequest) : suspend () -> BaseResponse<Boolean> {
    override suspend operator fun invoke(): BaseResponse<Boolean> {
        return ApiClient(repository.context).apiService.sendCheckRequest(actMaRequest)
    }
}
