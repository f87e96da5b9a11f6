package azul.ui.homei

// Fetches the IP info and hands each result to IpResultCollector
suspend fun GetIpCoroutine(model: MainViewModel, forceRefresh: Boolean, manualFlag: Boolean?) {
    // forceRefresh becomes the collector's manual argument, and manualFlag becomes its flag.
    model.configRepository.getIpInfo().collect(IpResultCollector(model, forceRefresh, manualFlag))
}
