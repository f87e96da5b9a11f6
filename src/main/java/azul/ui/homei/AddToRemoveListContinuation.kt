/*
 * Removes the current server and reconnects. Its id is added to the REMOVE_SERVERS JSON list in
 * shared preferences and to ipState. Every config whose id is in ipState is dropped from
 * configsState. The code then disconnects, waits 100 ms and logs event 2. Finally it either starts
 * connecting or sets Disconnected when there is no network.
 */
package azul.ui.homei

import azul.checker.ConnectionEventLogger
import azul.storage.sharedpreferences.RemoveServersTypeToken
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.delay
import model.ServerConfig

private suspend fun MainFragment.addToRemoveList() {
    val localViewModel = viewModel
    val preferences = localViewModel.preferences
    val prefs = preferences.sharedPreferences
    val json = prefs.getString("REMOVE_SERVERS", null)
    val gson = Gson()
    var removed: ArrayList<Int?>? = null
    try {
        // Missing or blank JSON, or a parse failure, leaves removed null, so a fresh empty list is
        // started below.
        removed = json?.let { if (it.isNotBlank()) gson.fromJson<ArrayList<Int?>>(it, RemoveServersTypeToken().type) else null }
    } catch (e: JsonParseException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    if (removed == null) {
        removed = ArrayList()
    }
    val active = localViewModel.ipState
    val current = localViewModel.currentConfigState.value
    if (current != null) {
        val id = current.id
        // A null id goes into ipState as 0 but into the saved list as null.
        active.add(id ?: 0)
        removed.add(current.id)
    }
    preferences.put(prefs, "REMOVE_SERVERS", removed)
    val configs = localViewModel.configsState.value.orEmpty()
    val kept = ArrayList<ServerConfig>()
    // Example: configs 1, 2 and 3, with ipState [2] plus the current id 3, keep only config 1.
    for (config in configs) {
        if (active.isNotEmpty()) {
            var skip = false
            for (value in active) {
                if (value == config.id) {
                    skip = true
                    break
                }
            }
            if (skip) continue
        }
        kept.add(config)
    }
    localViewModel.configsState.value = kept
    this.disconnectAll("addToRemoveList")
    delay(100L)
    ConnectionEventLogger.logConnectionEvent(2, viewModel.configSource)
    if (this.isNetworkAvailable) {
        this.startConnecting()
    } else {
        viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected(""))
    }
}
