package azul.ui.homei

import status.ServerStatusRequest

// Sends the server status and ignores the results
suspend fun SetServerStatusCoroutine(model: MainViewModel, status: ServerStatusRequest) {
    // Suspends until the usage flow completes; every emitted result is dropped.
    model.configRepository.sendServerStatus(status).collect(EmptyResultCollector)
}
