/*
 * Runs MainAzulActivity end to end under Robolectric against a local BackendServer. setUp starts
 * the server, routes HTTP through it, gives the package a signature and stores the server's start
 * page as B_URL. Start-up work runs off the main thread, so each test polls in bounded rounds of
 * sleeping and idling the main looper. A round ends early once a condition holds on the adapter,
 * the view model or the server's recorded requests. Several tests edit the server's data before
 * launch to steer the config the app receives, and every activity started through launch is torn
 * down after its test.
 */
package azul.ui.homei

import android.content.pm.Signature
import azul.AzulApplication
import azul.base.encryptPayload
import azul.dialog.V2rayItem
import backend.BackendServer
import model.ServerConfig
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
import android.widget.TextView
import roksa.vpn.android.R

/** The app's start as the system runs it: the component, the main activity and its main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start()
        backend.useAsHttpProxy()
        val app = RuntimeEnvironment.getApplication() as AzulApplication
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0123456789abcdef"))
        // The start page the app reads its API base URL from.
        app.getSharedPreferences("azul_preferences", 0).edit().putString("B_URL", backend.startPageUrl()).commit()
    }

    /**
     * Keeps every controller launch builds so tearDown can pause, stop and destroy each one in the
     * order the system follows.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainAzulActivity>>()

    /** Starts the main activity as the system does; tearDown destroys it, ending its view models' work. */
    private fun launch(): MainAzulActivity =
        Robolectric.buildActivity(MainAzulActivity::class.java).also { started += it }.setup().get()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun startShowsTheBackendServersGroupedOnTheMainScreen() {
        val activity = launch()
        // The main fragment is the first child of the activity's first fragment.
        val main = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
        var items: List<V2rayItem> = emptyList()
        // At most 300 rounds, each 50 ms of real time and 100 ms of looper time, end once four
        // rows show. Three group headers plus at least one child make four.
        for (i in 0 until 300) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            items = main.serverAdapter!!.currentList
            if (items.size >= 4) break
        }
        // The start page's #linkfordata became the base URL, and the server list came from there.
        assertEquals(backend.url(), main.getPrefs().getBaseUrl())
        // Parents carry the group headers in display order. Only the Germany group is expanded, so
        // every child row belongs to it.
        val headers = items.filterIsInstance<V2rayItem.Parent>().map { it.model.header }
        assertEquals(listOf("Germany", "Netherlands", "Finland"), headers)
        assertTrue(items.filterIsInstance<V2rayItem.Child>().all { it.v2ray.name!!.startsWith("Germany") })
        // The first start asks to accept the VPN service policy.
        val titles = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(R.id.title)?.text?.toString() }
        assertTrue(titles.toString(), "VpnService Policy" in titles)
        // The toolbar names the app, and the connect control with its word sits above the collapsed sheet.
        assertEquals(activity.getString(R.string.app_name), activity.binding.titleText.text.toString())
        assertEquals(activity.getString(R.string.start), main.binding!!.tvConnectStatus.text.toString())
        // Both positions are window coordinates at the 411x891 dp screen set in the Config. The
        // control's bottom edge, its top plus its height, must not pass the sheet's top.
        val control = IntArray(2).also { main.binding!!.layoutRipplepulse.getLocationInWindow(it) }
        val sheet = IntArray(2).also { main.binding!!.bottomSheet.rootBottomSheet.getLocationInWindow(it) }
        assertTrue("${control[1]} ${sheet[1]}", control[1] + main.binding!!.layoutRipplepulse.height <= sheet[1])
    }

    @Test
    fun whileDisconnectedEachServerIsPingedAndItsStatusReported() {
        val activity = launch()
        var servers = 0
        for (i in 0 until 300) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            servers = activity.viewModel.shuffledItems.size
            // Stops once itemIndex has moved past every shuffled server and serverstatus holds at
            // least one report per server.
            if (servers > 0 && activity.viewModel.itemIndex >= servers && backend.recorded("serverstatus").size >= servers) break
        }
        // The stand-in's servers carry no address, so none answers: each is reported unreachable.
        val reports = backend.recorded("serverstatus")
        assertTrue(activity.viewModel.itemIndex >= servers && reports.size >= servers)
        // An unreachable report has status false and a ping sent as the string 0.0.
        assertTrue(reports.all { !it["status"].asBoolean && it["ping"].asString == "0.0" })
        // A server that answers is reported reachable, with its address and latency.
        val viewModel = activity.viewModel
        // Replaces the list with one server whose payload is the encrypted host localhost and
        // resets the index. The new PinCheckCoroutine is not kept; creating it starts the check on
        // this view model.
        viewModel.shuffledItems = arrayListOf(ServerConfig(payload = encryptPayload(activity.application, "localhost")))
        viewModel.itemIndex = 0
        PinCheckCoroutine(viewModel)
        // Up to 100 rounds of 50 ms, ending once a report with status true arrives.
        for (i in 0 until 100) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            if (backend.recorded("serverstatus").any { it["status"].asBoolean }) break
        }
        val answered = backend.recorded("serverstatus").first { it["status"].asBoolean }
        assertTrue(answered["status"].asBoolean)
        // The reported server is the decrypted host, and its ping, sent as a string, parses to a
        // positive latency.
        assertEquals("localhost", answered["server"].asString)
        assertTrue(answered["ping"].asString.toFloat() > 0f)
    }

    /** Starts the app and lets its start-up run until the integrity check, its last step, is sent. */
    private fun startMain(): MainFragment {
        val activity = launch()
        // Waits for sijikmaawq for at most 300 rounds of 30 ms real time and 100 ms looper time.
        for (i in 0 until 300) {
            Thread.sleep(30)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (backend.recorded("sijikmaawq").isNotEmpty()) break
        }
        return activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
    }

    @Test
    fun aPlanFromTheBackendShowsThePlanInsteadOfPremium() {
        // The backend grants no plan unless the test gives the account one.
        backend.data().getAsJsonObject("config").addProperty("remainingDays", 30)
        // Both values go into the server's data before launch, so the first config the app fetches
        // already carries them.
        backend.data().getAsJsonObject("appConfig").addProperty("planDays", 30)
        val main = startMain()
        // With a plan, clPlan shows and clPremium hides. The app must also have called getplanv2
        // and stored a PLAN preference.
        assertEquals(android.view.View.VISIBLE, main.binding!!.clPlan.visibility)
        assertEquals(android.view.View.GONE, main.binding!!.clPremium.visibility)
        assertTrue(backend.recorded("getplanv2").isNotEmpty())
        assertTrue(main.getPrefs().prefs.contains("PLAN"))
    }

    @Test
    fun theOfferReportsTheAdClickAndOpensTheSupportLink() {
        val account = backend.data().getAsJsonObject("config")
        // The offer image and the support link both point at the local server.
        account.addProperty("offerImage", backend.url() + "/offer.png")
        account.addProperty("supportLink", backend.url() + "/support")
        val main = startMain()
        assertEquals(android.view.View.VISIBLE, main.binding!!.ivOffer.visibility)
        main.binding!!.ivOffer.performClick()
        // The click's report to adsclick arrives asynchronously, so the loop waits for it before
        // the single report and the support-link intent are checked.
        for (i in 0 until 100) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            if (backend.recorded("adsclick").isNotEmpty()) break
        }
        assertEquals(1, backend.recorded("adsclick").size)
        assertEquals(backend.url() + "/support", shadowOf(main.requireActivity()).nextStartedActivity.data.toString())
    }

    /** Starts the app and returns the update dialog its config shows. */
    private fun startAndFindTheUpdateDialog(): android.app.Dialog {
        val activity = launch()
        val title = activity.getString(R.string.global_update)
        for (i in 0 until 300) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            // Returns the newest shown dialog whose title is the update string; if none appears
            // after 300 rounds, the throw below fails the test.
            ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<TextView>(R.id.title)?.text == title }?.let { return it }
        }
        throw AssertionError("no update dialog")
    }

    @Test
    fun aNewerMinimumVersionForcesTheUpdateAndANewerMaximumOffersIt() {
        val config = backend.data().getAsJsonObject("appConfig")
        config.addProperty("updateUrl", backend.url() + "/update")
        // A minVersion of 40 must count as newer than the installed version, which makes the
        // dialog uncancelable.
        config.addProperty("minVersion", 40)
        val forced = startAndFindTheUpdateDialog()
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals("Google", forced.findViewById<TextView>(R.id.yesButton)!!.text.toString())
        forced.findViewById<TextView>(R.id.noButton)!!.performClick()
        // The update URL is opened as the next activity started from the application.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(backend.url() + "/update", opened.data.toString())

        // The same data object is edited before the second launch. Without minVersion and with
        // maxVersion 40, the dialog becomes an optional offer, and its no button only dismisses
        // it.
        config.remove("minVersion")
        config.addProperty("maxVersion", 40)
        val offered = startAndFindTheUpdateDialog()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.remind_me_later), offered.findViewById<TextView>(R.id.noButton)!!.text.toString())
        offered.findViewById<TextView>(R.id.noButton)!!.performClick()
        assertFalse(offered.isShowing)
    }

    @Test
    fun startRequestsAnIntegrityTokenAndReportsIt() {
        val activity = launch()
        // Same bounded wait as in startMain, ending once the check reaches sijikmaawq.
        for (i in 0 until 300) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (backend.recorded("sijikmaawq").isNotEmpty()) break
        }
        // The config asks for the check: the token's time and text are stored and the check is sent.
        assertTrue(activity.preferenceManager.prefs.getLong("LAST_UPDATE_DATE", 0L) > 0L)
        assertTrue(activity.preferenceManager.lastError!!.isNotEmpty())
        assertEquals(1, backend.recorded("sijikmaawq").size)
    }

    @Test
    fun expandingAGroupShowsItsServersAndTappingOneSelectsIt() {
        val activity = launch()
        val main = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
        for (i in 0 until 300) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            // Waits for both at least four rows and the check at sijikmaawq before any row is
            // tapped.
            if (main.serverAdapter!!.currentList.size >= 4 && backend.recorded("sijikmaawq").isNotEmpty()) break
        }
        // The start-up's last reloads settle.
        for (i in 0 until 30) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        val list = main.binding!!.bottomSheet.rvServers
        val adapter = main.serverAdapter!!
        // Taps the row the list shows at [position].
        fun tap(position: Int) {
            // The row is bound by hand into a fresh holder rather than taken from the
            // RecyclerView, so the click runs the adapter's own listener for that position.
            val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            // A new list object means the adapter's diff has been applied, so the loop compares by
            // identity, not equality.
            val before = adapter.currentList
            holder.itemView.performClick()
            // The adapter works out list changes off the main thread.
            for (i in 0 until 100) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
                if (adapter.currentList !== before) break
            }
        }
        // Tapping the Netherlands header expands it. The children shown afterwards must all be
        // Netherlands servers, so the Germany group no longer shows its rows.
        tap(main.serverAdapter!!.currentList.indexOfFirst { it is V2rayItem.Parent && it.model.header == "Netherlands" })
        val children = main.serverAdapter!!.currentList.filterIsInstance<V2rayItem.Child>().map { it.v2ray.name!! }
        assertTrue(children.toString(), children.isNotEmpty() && children.all { it.startsWith("Netherlands") })
        // Tapping the first child selects it, and selectedServer must carry that child's name.
        tap(main.serverAdapter!!.currentList.indexOfFirst { it is V2rayItem.Child })
        assertEquals(children[0], main.viewModel.selectedServer.value?.name)
    }
}
