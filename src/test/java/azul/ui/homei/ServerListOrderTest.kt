/*
 * Checks how MainViewModel orders and groups servers by country. Each test feeds six servers
 * through applyConfigs and reads back the rows a V2rayAdapter shows for the view model's groups.
 * viewModel builds a fresh instance with ApiClient's service, both repositories and a new
 * in-memory Room database, so any preferences a test stores first are in place when it is built.
 * shown turns the rows into short strings, so one list comparison checks the order, the headers
 * and which group is selected.
 */
package azul.ui.homei

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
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
import roksa.vpn.android.R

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

    /**
     * Idles the main looper so that pending main-thread work runs before setItems reads groups.
     */
    private fun adapterOf(vm: MainViewModel): V2rayAdapter {
        shadowOf(Looper.getMainLooper()).idle()
        return V2rayAdapter(prefs).apply { setItems(vm.groups.value) }
    }

    private fun shown(adapter: V2rayAdapter): List<String> {
        return adapter.currentList.map {
            when (it) {
                is V2rayItem.Child -> it.v2ray.name!!
                is V2rayItem.Parent -> "[" + it.model.header + (if (it.selected) " selected" else "") + "]"
            }
        }
    }

    /**
     * Finland 1 is disabled, yet both expected lists still show Finland's header, which Finland 2
     * alone keeps.
     */
    private val servers = listOf(
        server(1, "Netherlands 1"), server(2, "Germany 1"), server(3, "Netherlands 2"),
        server(4, "Finland 1", enabled = false), server(5, "Germany 2"), server(6, "Finland 2")
    )

    @Test
    fun serversKeepTheirCountryOrderUnderTheirHeaderAndOnlyTheSelectedGroupIsOpen() {
        val vm = viewModel()

        vm.applyConfigs(servers)
        val adapter = adapterOf(vm)

        // Groups follow the order in which their countries first appear (Netherlands at id 1,
        // Germany at 2, Finland at 4). Only the selected group's servers are listed.
        assertEquals(
            listOf("[Netherlands selected]", "Netherlands 1", "Netherlands 2", "[Germany]", "[Finland]"),
            shown(adapter)
        )
        // The header row is inflated and bound through the data binding of item_server.
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.Theme_Azul))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as V2rayAdapter.ParentViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Netherlands", holder.binding.descText.text.toString())
        // textCount is the group's server count: Netherlands 1 and Netherlands 2 give 2.
        assertEquals("2", holder.binding.textCount.text.toString())
    }

    @Test
    fun hideDisabledPutsTheServersOfTheLookedUpCountryFirst() {
        // Both are stored before viewModel() is called, so the view model sees hideDisabled and
        // the looked-up country Germany from its start.
        prefs.put(prefs.sharedPreferences, "CONFIG", ConfigResponse(AdUnitConfig(hideDisabled = true)))
        prefs.saveConfigResult(Gson().fromJson("""{"country":"Germany","countryCode":"DE"}""", ConfigResult2::class.java))
        val vm = viewModel()

        vm.applyConfigs(servers)

        assertEquals(
            listOf("[Germany selected]", "Germany 1", "Germany 2", "[Netherlands]", "[Finland]"),
            shown(adapterOf(vm))
        )
    }
}
