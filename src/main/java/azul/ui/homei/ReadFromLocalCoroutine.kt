/*
 * Applies stored servers sorted by ServerComparator. A null or empty list skips applyConfigs.
 */
package azul.ui.homei

suspend fun MainViewModel.readFromLocal() {
    val configs = database.serverDao.getServers()
    if (!configs.isNullOrEmpty()) {
        applyConfigs(configs.sortedWith(ServerComparator()))
    }
}
