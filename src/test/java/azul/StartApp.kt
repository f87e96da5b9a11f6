/*
 * Runs on a fixed 411 by 891 dp xxhdpi screen with native graphics, so the views draw real pixels.
 * The backend, the package signature and the B_URL setting are all in place before the activity is
 * built. The test then polls until MainFragment's server list has items, lays the views out again,
 * prints their texts and draws them.
 */
package azul

import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import azul.ui.homei.MainAzulActivity
import azul.ui.homei.MainFragment
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (scripts/start): starts the backend stand-in, points the start page setting at
 * it and launches the app as the system does. Once the start-up has loaded the server list, it prints
 * the texts on screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer().start()
        backend.useAsHttpProxy()
        val app = RuntimeEnvironment.getApplication() as AzulApplication
        // Gives the app's package info, as the package manager returns it in this run, one
        // signature.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0123456789abcdef"))
        // Mode 0 is MODE_PRIVATE. commit writes at once, so the value is stored before the
        // activity starts.
        app.getSharedPreferences("azul_preferences", 0).edit().putString("B_URL", backend.startPageUrl()).commit()
        val activity = Robolectric.buildActivity(MainAzulActivity::class.java).setup().visible().get()
        // Assumes the first fragment's first child is MainFragment; any other layout fails the
        // cast.
        val main = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
        // At most 300 rounds of 50 ms, about 15 s. The sleep gives background threads time to
        // work, and idling runs what they posted to the main thread. If no item ever arrives, the
        // test goes on and captures the screen as it is.
        for (i in 0 until 300) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            if ((main.serverAdapter?.itemCount ?: 0) > 0) break
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // Lays the views out again, so the picture shows what the start-up last changed.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        println("Texts on screen:")
        texts(root).forEach { println("  $it") }
        // createBitmap rejects a zero width or height, hence the minimum of 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The start.screenshot system property overrides the path; the default path resolves
        // against the working directory.
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        backend.stop()
    }

    /**
     * Walks the views depth-first in child order. A view that isn't VISIBLE hides its whole
     * subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
