/*
 * Suspending block that collects the repository's IP-address flow and feeds each emission to an
 * IpCheckCollector built from the view model, forceIp and flag.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineScope

class InternalIpFetcher(
    private val viewModel: MainViewModel,
    private val forceIp: Boolean,
    private val flag: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val flow = configRepository.fetchIpAddress()
            flow.collect(IpCheckCollector(this, forceIp, flag))
        }
    }
}
