package azul.ui.homei

import android.os.Looper
import androidx.room.Room
import azul.AzulApplication
import azul.dialog.V2rayAdapter
import azul.dialog.V2rayItem
import azul.network.ApiClient
import azul.network.repositories.AuthRepository
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.database.ServerRepository
import azul.storage.sharedpreferences.PreferenceStore
import com.google.gson.Gson
import config.AdUnitConfig
import config.ConfigResponse
import ipinfo.ConfigResult2
import model.ServerConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order and grouping of the server list as MainViewModel hands it to the adapter. */
@RunWith(RobolectricTestRunner::class)
class ServerListOrderTest {
    private val app = RuntimeEnvironment.getApplication() as AzulApplication
    private val prefs = PreferenceStore(app)

    private fun viewModel(): MainViewModel {
        val api = ApiClient(app).apiService
        val database = Room.inMemoryDatabaseBuilder(app, ServerRepository::class.java).build()
        return MainViewModel(
            app, prefs, ConfigRepositoryBase.ConfigRepositoryImpl(api, app, prefs),
            AuthRepository.AuthRepositoryImpl(api, app, prefs), database
        )
    }

    private fun server(id: Int, name: String, enabled: Boolean = true) =
        ServerConfig(id = id, name = name, flag = name.take(2), type = "vless", isEnabled = enabled)

    private fun shown(vm: MainViewModel): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = V2rayAdapter(prefs)
        adapter.setItems(vm.groups.value)
        return adapter.currentList.map {
            when (it) {
                is V2rayItem.Child -> it.v2ray.name!!
                is V2rayItem.Parent -> "[" + it.model.header + (if (it.selected) " selected" else "") + "]"
            }
        }
    }

    private val servers = listOf(
        server(1, "Netherlands 1"), server(2, "Germany 1"), server(3, "Netherlands 2"),
        server(4, "Finland 1", enabled = false), server(5, "Germany 2"), server(6, "Finland 2")
    )

    @Test
    fun serversKeepTheirCountryOrderUnderTheirHeaderAndOnlyTheSelectedGroupIsOpen() {
        val vm = viewModel()

        vm.applyConfigs(servers)

        assertEquals(
            listOf("[Netherlands selected]", "Netherlands 1", "Netherlands 2", "[Germany]", "[Finland]"),
            shown(vm)
        )
    }

    @Test
    fun hideDisabledPutsTheServersOfTheLookedUpCountryFirst() {
        prefs.put(prefs.sharedPreferences, "CONFIG", ConfigResponse(AdUnitConfig(hideDisabled = true)))
        prefs.saveConfigResult(Gson().fromJson("""{"country":"Germany","countryCode":"DE"}""", ConfigResult2::class.java))
        val vm = viewModel()

        vm.applyConfigs(servers)

        assertEquals(
            listOf("[Germany selected]", "Germany 1", "Germany 2", "[Netherlands]", "[Finland]"),
            shown(vm)
        )
    }
}
