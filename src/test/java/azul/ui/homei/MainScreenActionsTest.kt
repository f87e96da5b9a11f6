/*
 * Drives the main screen's drawer buttons and toolbar menu items under Robolectric. It checks what
 * they lead to: dialogs, started intents, the clipboard and requests recorded by a local
 * BackendServer. Before building MainAzulActivity, setUp starts a new server, makes it the HTTP
 * proxy, signs the package and stores the server's start page as B_URL, so all of these are in
 * place while the activity starts. Results that arrive asynchronously are awaited by loops of
 * short real sleeps and idled main-looper time. tearDown stops the server after each test.
 */
package azul.ui.homei

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.Signature
import android.widget.TextView
import azul.AzulApplication
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import roksa.vpn.android.R
import java.util.concurrent.TimeUnit

/** The drawer's and the toolbar menu's actions on the started app. */
@RunWith(RobolectricTestRunner::class)
class MainScreenActionsTest {
    private lateinit var backend: BackendServer
    private lateinit var app: AzulApplication
    private lateinit var activity: MainAzulActivity

    @Before
    fun setUp() {
        backend = BackendServer().start()
        backend.useAsHttpProxy()
        app = RuntimeEnvironment.getApplication() as AzulApplication
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0123456789abcdef"))
        app.getSharedPreferences("azul_preferences", 0).edit().putString("B_URL", backend.startPageUrl()).commit()
        activity = Robolectric.buildActivity(MainAzulActivity::class.java).setup().get()
        // Runs up to 100 rounds of a 20 ms real sleep plus 100 ms of main-looper time. It stops
        // early once adConfig is set, and the test goes on even if it never is.
        for (i in 0 until 100) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (activity.preferenceManager.adConfig != null) break
        }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun logoutAsksFirst() {
        activity.binding.ivLogout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("LOGOUT", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        // "No" keeps the session.
        dialog.findViewById<TextView>(R.id.yesButton)!!.performClick()
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun shareAndCopyTheId() {
        // The share item starts a chooser whose EXTRA_INTENT holds the shared text. The id item
        // must put the same text on the clipboard, and that text must start with the app_code
        // string and an underscore.
        ToolbarMenuListener(activity).onMenuItemClick(RoboMenuItem(R.id.action_share))
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getStringExtra(Intent.EXTRA_TEXT)
        ToolbarMenuListener(activity).onMenuItemClick(RoboMenuItem(R.id.action_id))
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(shared, copied)
        assertTrue(copied.startsWith(app.getString(R.string.app_code) + "_"))
    }

    @Test
    fun supportOpensTheConfiguredLink() {
        activity.binding.ivSupport.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected link is built from the test server's URL, so a fixed address in the app
        // would fail this check.
        assertEquals(backend.url() + "/support", intent.data.toString())
    }

    @Test
    fun anActivationCodeFromTheClipboardOrAQrCodeGoesToTheBackend() {
        val main = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(android.content.ClipData.newPlainText("code", "azsoft_12345"))
        // The configv4 count before the action, so the loop below can wait for one more config
        // request, up to 100 rounds of 20 ms sleep and 100 ms of looper time.
        val configLoads = backend.recorded("configv4").size
        ToolbarMenuListener(activity).onMenuItemClick(RoboMenuItem(R.id.action_copy))
        for (i in 0 until 100) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (backend.recorded("configv4").size > configLoads) break
        }
        // single also requires that exactly one activatedevice request was sent so far, the one
        // with the clipboard's code.
        assertTrue(backend.recorded("activatedevice").single().toString().contains("azsoft_12345"))
        // The stand-in refuses it; the answer makes the screen load the config again.
        assertTrue(main.viewModel.eventState.value != null)
        assertTrue(backend.recorded("configv4").size > configLoads)
        // A scanned QR code with a code is sent the same way.
        ToolbarMenuListener(activity).onMenuItemClick(RoboMenuItem(R.id.action_qr))
        // The QR item starts an activity for result; receiveResult answers it with RESULT_OK and a
        // SCAN_RESULT extra, as a scanner would.
        val scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, android.app.Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "azsoft_67890"))
        for (i in 0 until 100) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (backend.recorded("activatedevice").size > 1) break
        }
        assertTrue(backend.recorded("activatedevice")[1].toString().contains("azsoft_67890"))
    }

    @Test
    fun afterTheFirstConnectsTheFeedbackPromptLeadsToTheStore() {
        // The first connects are over; the next start asks for feedback.
        app.getSharedPreferences("azul_preferences", 0).edit().putBoolean("IS_FIRST_CONNECT", false).commit()
        // A second activity, built after IS_FIRST_CONNECT is stored as false, so its start reads
        // the new value.
        val second = Robolectric.buildActivity(MainAzulActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // last takes the newest shown dialog titled with the your_feedback string, passing over
        // other dialogs shown by either activity.
        val prompt = ShadowDialog.getShownDialogs().last {
            it.findViewById<TextView>(R.id.title)?.text == app.getString(R.string.your_feedback)
        }
        prompt.findViewById<TextView>(R.id.yesButton)!!.performClick()
        val store = shadowOf(second).nextStartedActivity
        assertEquals("com.android.vending", store.`package`)
        assertEquals("market://details?id=${app.packageName}", store.data.toString())
        assertTrue(second.preferenceManager.preferences.getBoolean("IS_SHOW_FEEDBACK", false))
    }

    @Test
    fun theNextStartShowsAnAppOpenAdWhenOneFills() {
        // The first start stored the config that enables ads; on the next one an ad fills.
        com.google.android.gms.ads.MobileAds.setFill(true)
        try {
            val states = mutableListOf<azul.ads.AdState>()
            // distinct keeps each state's first appearance in order, so takeLast(2) requires that
            // Loaded and then Dismissed were the last two new states.
            azul.ads.AppOpenAdLoader.adStateLiveData.observeForever { states += it }
            Robolectric.buildActivity(MainAzulActivity::class.java).setup()
            for (i in 0 until 20) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertEquals(listOf(azul.ads.AdState.Loaded, azul.ads.AdState.Dismissed), states.distinct().takeLast(2))
        } finally {
            // Fill is switched off again even when the assertion fails, so it does not carry over
            // to later tests.
            com.google.android.gms.ads.MobileAds.setFill(false)
        }
    }
}
