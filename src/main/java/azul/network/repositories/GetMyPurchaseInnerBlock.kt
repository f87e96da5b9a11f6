/*
 * Network step behind GetMyPurchaseBlock: every invoke constructs a new ApiClient from the
 * repository context and sends the stored PurchaseRequest to getMyPurchases, returning the
 * BaseResponse of items unchanged.
 */
package azul.network.repositories

import azul.network.ApiClient
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import azul.network.base.BaseResponse
import purchase.PurchaseRequest
import purchase.PurchaseItem

class GetMyPurchaseInnerBlock(
    private val repository: ConfigRepositoryImpl,
    private val request: PurchaseRequest
) : suspend () -> BaseResponse<List<PurchaseItem>> {
    override suspend operator fun invoke(): BaseResponse<List<PurchaseItem>> {
        return ApiClient(repository.context).apiService.getMyPurchases(request)
    }
}
