package azul.ui.homei

import config.ServerListResult
import kotlinx.coroutines.delay

/**
 * The table is cleared first, so a null list leaves it empty.
 */
internal suspend fun MainViewModel.handleSuccess(serverListResult: ServerListResult) {
    database.serverDao.deleteAll()
    delay(400)

    val items2 = serverListResult.configs ?: return
    for (item in items2) {
        database.serverDao.insertServer(item)
    }
}

class HandleSuccessCoroutine(
    private val viewModel: MainViewModel
) {
    /**
     * After twelve seconds, loading is cleared only if connectedState is false. A null result
     * leaves loading on.
     */
    suspend operator fun invoke() {
        delay(12000L)
        if(viewModel.connectedState.value == false)
            viewModel.setLoading(false)
    }
}
