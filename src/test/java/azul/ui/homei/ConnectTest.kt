/*
 * Exercises connecting and disconnecting from MainFragment. runFor advances the main looper in
 * steps and, after each step, acts for the system toward V2RayVpnService: it destroys the service
 * on stop requests and creates or reuses it on start requests. Each test starts a local
 * BackendServer, stores its start page as B_URL and grants VPN permission. The ad fill and click
 * flags on MobileAds are set per test and cleared in tearDown. Tests wait on status text,
 * connection states or the server's recordings rather than fixed delays.
 */
package azul.ui.homei

import android.content.pm.Signature
import android.widget.TextView
import azul.AzulApplication
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import roksa.vpn.android.R
import v2ray.service.V2RayVpnService
import java.util.concurrent.TimeUnit

/** Connecting and disconnecting from the main screen, with the services the system would start. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private lateinit var backend: BackendServer
    private lateinit var app: AzulApplication
    /**
     * The single V2RayVpnService that runFor manages. It stays null until the first start request
     * and is replaced only after it stops running.
     */
    private var service: V2RayVpnService? = null

    @Before
    fun setUp() {
        backend = BackendServer().start()
        backend.useAsHttpProxy()
        app = RuntimeEnvironment.getApplication() as AzulApplication
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0123456789abcdef"))
        app.getSharedPreferences("azul_preferences", 0).edit().putString("B_URL", backend.startPageUrl()).commit()
        // The user has granted the VPN permission.
        ShadowVpnService.setPrepareResult(null)
    }

    @After
    fun tearDown() {
        backend.stop()
        // These flags are set on the class itself, so they are reset after each test to keep a
        // fill or click out of the next one.
        com.google.android.gms.ads.MobileAds.setFill(false)
        com.google.android.gms.ads.MobileAds.setClick(false)
    }

    /** Lets [millis] of app time pass, running the VPN service for each start the app asks for. */
    private fun runFor(millis: Long, step: Long = 100, done: () -> Boolean = { false }) {
        // elapsed counts looper time, not wall time. Each round sleeps 20 ms but moves the clock
        // by step, so runFor(70_000) at the default step is at most 700 rounds, about 14 s of real
        // waiting.
        var elapsed = 0L
        while (elapsed < millis && !done()) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            elapsed += step
            // A stop request destroys the running service, as the system does.
            while (true) {
                val intent = shadowOf(app).nextStoppedService ?: break
                // Only intents for V2RayVpnService are acted on; any other intent is consumed and
                // skipped.
                if (intent.component?.className != V2RayVpnService::class.java.name) continue
                service?.onDestroy()
            }
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.component?.className != V2RayVpnService::class.java.name) continue
                // A new service is built only when none exists or the last one has stopped.
                // Otherwise the running one receives the command, as it would on a repeated start.
                if (service == null || !service!!.isRunning) service = Robolectric.buildService(V2RayVpnService::class.java, intent).create().get()
                service!!.onStartCommand(intent, 0, 1)
            }
        }
    }

    private fun startApp(): MainFragment {
        val activity = Robolectric.buildActivity(MainAzulActivity::class.java).setup().get()
        val main = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
        // Waits up to 30 s of looper time for at least four server rows.
        runFor(30_000) { main.serverAdapter!!.currentList.size >= 4 }
        return main
    }

    /** Taps the connect button and accepts the reward prompt it shows. */
    private fun tapConnect(main: MainFragment) {
        main.binding!!.layoutRipplepulse.performClick()
        // One idle lets the dialog show, so getLatestDialog finds it.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.yesButton)!!.performClick()
    }

    @Test
    fun connectStartsTheServiceAndShowsConnected() {
        val main = startApp()
        val states = mutableListOf<String>()
        // observeForever also delivers the value held before the tap. distinct().drop(1) below
        // removes repeats and that first state, leaving the sequence the tap caused.
        main.viewModel.connectionStatus.observeForever { states += it.javaClass.simpleName }
        tapConnect(main)
        runFor(70_000) { main.binding!!.tvStatus.text == app.getString(R.string.connected) }
        // The connect log can arrive after the status text changes, so it is waited for
        // separately.
        runFor(5_000) { backend.recorded("addlogv9").isNotEmpty() }
        assertEquals(listOf("Connecting", "Connected", "FullConnected"), states.distinct().drop(1))
        assertTrue(service!!.isRunning)
        assertEquals(app.getString(R.string.connected), main.binding!!.tvStatus.text.toString())
        assertEquals(true, main.getPrefs().isConnected())
        // The connection was logged to the backend.
        assertTrue(backend.recorded("addlogv9").isNotEmpty())
    }

    @Test
    fun aFilledConnectAdIsShownAndReportedBeforeConnected() {
        // Fill is switched on before the app starts, so every ad it loads through start-up and
        // connect is filled.
        com.google.android.gms.ads.MobileAds.setFill(true)
        val main = startApp()
        tapConnect(main)
        runFor(70_000) { main.binding!!.tvStatus.text == app.getString(R.string.connected) }
        assertEquals(app.getString(R.string.connected), main.binding!!.tvStatus.text.toString())
        // single() requires exactly one report at ertreerfsefwe. It must be marked loaded and
        // carry the placement the app sends for this ad.
        val report = backend.recorded("ertreerfsefwe").single()
        assertTrue(report["loaded"].asBoolean)
        assertEquals("2- connected- Interstitial", report["placement"].asString)
    }

    @Test
    fun tappingAgainDisconnects() {
        val main = startApp()
        tapConnect(main)
        runFor(70_000) { main.binding!!.tvStatus.text == app.getString(R.string.connected) }
        // Past the button's debounce.
        Thread.sleep(1100)
        main.binding!!.layoutRipplepulse.performClick()
        // A tap while connected disconnects with no confirmation dialog, and the service stops
        // running.
        runFor(5_000) { main.viewModel.connectionStatus.value is MainViewModel.ConnectionState.Disconnected }
        assertTrue(main.viewModel.connectionStatus.value is MainViewModel.ConnectionState.Disconnected)
        assertFalse(service!!.isRunning)
    }

    @Test
    fun tappingWhileConnectingAsksAndStopsTheAttempt() {
        val main = startApp()
        tapConnect(main)
        // Waits only until Connecting, so the next tap lands mid-attempt and shows the stop
        // confirmation instead of disconnecting outright.
        runFor(10_000) { main.viewModel.connectionStatus.value is MainViewModel.ConnectionState.Connecting }
        main.binding!!.layoutRipplepulse.performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.are_you_sure_you_want_to_stop_connecting_process), ask.findViewById<TextView>(R.id.subHeading)!!.text.toString())
        ask.findViewById<android.view.View>(R.id.yesButton)!!.performClick()
        runFor(2_000)
        assertTrue(main.viewModel.connectionStatus.value is MainViewModel.ConnectionState.Disconnected)
        // The comparison with true also passes when no service was ever created because the
        // attempt was stopped first.
        assertFalse(service?.isRunning == true)
    }

    @Test
    fun theFreeTimeRunsOutAndDisconnectsWithANotification() {
        val main = startApp()
        tapConnect(main)
        runFor(70_000) { main.binding!!.tvStatus.text == app.getString(R.string.connected) }
        // The account's 30 free minutes pass.
        runFor(31 * 60_000L, step = 30_000)
        runFor(2_000)
        assertFalse(service!!.isRunning)
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        // The notification is matched by its content text, so other notifications the app posts
        // don't affect the check.
        assertTrue(notifications.any { shadowOf(it).contentText == app.getString(R.string.you_were_disconnected_due_to_a_time_limit_please) })
    }

    @Test
    fun aRewardedAdAddsTime() {
        val main = startApp()
        tapConnect(main)
        runFor(70_000) { main.binding!!.tvStatus.text == app.getString(R.string.connected) }
        // The rewarded ad fills and the user taps it.
        com.google.android.gms.ads.MobileAds.setFill(true)
        com.google.android.gms.ads.MobileAds.setClick(true)
        Thread.sleep(2100)
        main.binding!!.bottomSheet.btnAddTime.performClick()
        runFor(5_000) { main.getPrefs().getExtraTime() != 0L }
        // 1_200_000 ms is the 20 minutes the reward adds.
        assertEquals(1_200_000L, main.getPrefs().getExtraTime())
    }

    @Test
    fun theProfileDownloaderOpensWhileConnected() {
        val main = startApp()
        tapConnect(main)
        runFor(70_000) { main.binding!!.tvStatus.text == app.getString(R.string.connected) }
        // While connected, the support icon starts ProfileImageActivity, and that intent is used
        // to build the activity directly.
        main.binding!!.ivSupport.performClick()
        val intent = shadowOf(main.requireActivity()).nextStartedActivity
        assertEquals(azul.ui.tools.profiledownloader.ProfileImageActivity::class.java.name, intent.component!!.className)
        val profile = Robolectric.buildActivity(azul.ui.tools.profiledownloader.ProfileImageActivity::class.java, intent).setup().get()
        // Its page address is a hidden constant left blank, so the web view opens an empty page.
        assertEquals("", shadowOf(profile.binding.webView).lastLoadedUrl)
        // A page that gives an abbreviated count has it shown as it is.
        azul.ui.tools.profiledownloader.ProfileJsResultCallback(profile, 1).onReceiveValue("\"12, 1.2M, 3456\"")
        assertEquals(listOf("1.2M", "3456", "12"), listOf(profile.binding.nameText, profile.binding.subNameText, profile.binding.countText).map { it.text.toString() })
        // Clicking the layout finishes the activity.
        profile.binding.linearLayout.performClick()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun theTestServiceMeasuresAProfilesRealDelay() {
        startApp()
        // The delay test URL points at the local server's generate_204 path. Profiles are stored
        // under the guids core and hy2 before any test service runs.
        ang.util.ConfigUtils.settingsStorage.encode("pref_delay_test_url", backend.url() + "/generate_204")
        val profiles = ang.util.ConfigUtils.serverStorage()
        profiles.encode("core", ang.util.JsonUtils.toJson(ang.dto.ProfileItem(config = "{\"outbounds\":[{\"protocol\":\"freedom\"}]}")))
        // A hysteria2 profile needs its client process, which cannot start here, so it has no delay.
        profiles.encode("hy2", ang.util.JsonUtils.toJson(ang.dto.ProfileItem(ang.dto.EConfigType.HYSTERIA2, "localhost:1", "secret")))
        val delays = ang.util.MmkvManager.serverAffiliationStorage
        // Each guid, including one with no stored profile, gets its own V2RayTestService start
        // with the guid in the content extra.
        for (guid in listOf("core", "hy2", "missing")) {
            val intent = android.content.Intent(app, v2ray.service.V2RayTestService::class.java).putExtra("content", guid)
            Robolectric.buildService(v2ray.service.V2RayTestService::class.java, intent).create().startCommand(0, 1)
        }
        // Reads the stored ServerAffiliationInfo for a guid and returns its testDelayMillis, or
        // null while nothing is stored yet.
        fun delay(guid: String) = delays.decodeString(guid)?.let { ang.util.JsonUtils.fromJson(it, ang.dto.ServerAffiliationInfo::class.java).testDelayMillis }
        runFor(10_000) { listOf("core", "hy2", "missing").all { delay(it) != null } }
        // A measured delay is zero or more. -1 marks a profile with no delay, both when its client
        // can't run and when the guid has no profile.
        assertTrue(delay("core")!! >= 0L)
        assertEquals(-1L, delay("hy2"))
        assertEquals(-1L, delay("missing"))
    }

    @Test
    fun theVpnServiceFollowsTheNetworkAndStopsWhenNoTrafficPasses() {
        azul.storage.sharedpreferences.PreferenceStore(app).setBaseUrl(backend.url())
        // The service is started directly, without the connect flow, after the base URL is set to
        // the local server.
        val vpn = Robolectric.buildService(V2RayVpnService::class.java).create().startCommand(0, 1).get()
        assertTrue(vpn.isRunning)
        // Its network callback follows the device's network.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
        // The device's network goes through the VPN, and requests through it get no answer.
        val vpnCapabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(vpnCapabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpnCapabilities)
        backend.stop()
        // start_check arrives as a second start command. With no answers coming back, the service
        // must stop itself within 20 s of looper time.
        vpn.onStartCommand(android.content.Intent().putExtra("action", "start_check"), 0, 2)
        runFor(20_000) { !vpn.isRunning }
        assertFalse(vpn.isRunning)
        // Stopping also unregisters the network callback it had added.
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }
}
