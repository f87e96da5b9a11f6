/*
 * Posts an ad report through a newly built ApiClient's postEventRecord; ConfigRepositoryImpl.adLog
 * runs it inside execute.
 */
package azul.network.repositories

import ads.AdReportData
import azul.network.ApiClient

internal class AdLogCoroutine(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val request: AdReportData
) {
    suspend operator fun invoke() =
        ApiClient(repository.context).apiService.postEventRecord(request)
}
