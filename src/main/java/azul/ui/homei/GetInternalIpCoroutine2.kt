package azul.ui.homei

suspend fun GetInternalIpCoroutine2(viewModel12: MainViewModel, packageCheck: Boolean, vpnState: Boolean?) {
    // Each emitted value goes to cb2 with packageCheck and vpnState.
    viewModel12.configRepository.getIranIp().collect(NetworkResultCollector2(viewModel12, packageCheck, vpnState))
}
