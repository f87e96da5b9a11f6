package azul.ui.homei

import kotlinx.coroutines.delay
import config.ServerListResult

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
