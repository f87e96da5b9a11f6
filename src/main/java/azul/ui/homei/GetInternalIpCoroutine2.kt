/*
 * Collects the repository's getIranIp results into a NetworkResultCollector2 that receives the
 * view model, the package-check flag and the VPN state.
 */
package azul.ui.homei

suspend fun GetInternalIpCoroutine2(viewModel: MainViewModel, packageCheck: Boolean, vpnState: Boolean?) {
    viewModel.configRepository.getIranIp().collect(NetworkResultCollector2(viewModel, packageCheck, vpnState))
}
