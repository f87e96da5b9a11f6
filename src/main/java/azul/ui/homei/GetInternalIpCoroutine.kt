/*
 * Collects the outbound-IP flow from the config repository into a NetworkStateCollector2 that
 * holds both flags.
 */
package azul.ui.homei

suspend fun GetInternalIpCoroutine(viewModel: MainViewModel, forceRefresh: Boolean, endipvalue: Boolean?) {
    val ping = viewModel.configRepository.getOutboundIp()
    ping.collect(NetworkStateCollector2(viewModel, forceRefresh, endipvalue))
}
