/*
 * Opens each login-area screen in MainAzulActivity's nav host and checks its validation errors,
 * the requests recorded by a local BackendServer, what its view model holds, and the return to the
 * main screen. setUp starts the server as HTTP proxy, signs the package, stores B_URL and clears
 * Material's snackbar queue. Each test then calls open, which builds the activity, waits until the
 * stored base URL is the server's and navigates to one screen. When a test needs an account, it
 * creates one straight through the screen's repository. endsOnMainWith collects snackbar texts
 * while it waits for the way back to fragment_main.
 */
package azul.ui.login

import android.content.pm.Signature
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import azul.AzulApplication
import azul.ui.homei.MainAzulActivity
import backend.BackendServer
import auth.LoginRequest
import kotlinx.coroutines.runBlocking
import register.RegisterRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import roksa.vpn.android.R

/** The login area's screens, opened in the app's nav host after its start. */
@RunWith(RobolectricTestRunner::class)
class LoginAreaTest {
    private lateinit var backend: BackendServer
    private lateinit var app: AzulApplication

    @Before
    fun setUp() {
        backend = BackendServer().start()
        backend.useAsHttpProxy()
        app = RuntimeEnvironment.getApplication() as AzulApplication
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0123456789abcdef"))
        app.getSharedPreferences("azul_preferences", 0).edit().putString("B_URL", backend.startPageUrl()).commit()
        // The snackbar queue outlives a test: one left by an earlier test, whose timeout is gone, would
        // hold this test's snackbars back.
        val snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        // SnackbarManager and these fields are reached by reflection with setAccessible, as they
        // are not public. Nulling currentSnackbar and nextSnackbar empties the shared queue.
        val queue = snackbars.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        for (record in listOf("currentSnackbar", "nextSnackbar")) snackbars.getDeclaredField(record).apply { isAccessible = true }.set(queue, null)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Runs up to 200 rounds: idle the main looper, check done, then sleep 50 ms of real time,
     * about 10 s in all. When done never holds it just returns, and the caller's assertions report
     * the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Kept from the last open so a test can recreate the same activity.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainAzulActivity>

    /** Starts the app, waits for its base URL, then opens [destination] in the nav host. */
    private fun open(destination: Int): Fragment {
        controller = Robolectric.buildActivity(MainAzulActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.fragments[0] as NavHostFragment
        // The screen is opened only once getBaseUrl returns the server's URL;
        // primaryNavigationFragment below is then the screen just navigated to.
        idleUntil { activity.preferenceManager.getBaseUrl() == backend.url() }
        host.navController.navigate(destination)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Types [text] as a user does: the screen handles it before the next field is typed. */
    private fun type(field: android.widget.EditText, text: String) {
        field.setText(text)
        ShadowLooper.idleMainLooper()
    }

    private fun prefs() = app.getSharedPreferences("azul_preferences", 0)

    /** Waits until the nav host shows the main screen again, and checks that a snackbar said [text] on the way. */
    private fun endsOnMainWith(fragment: Fragment, text: Int?) {
        val activity = fragment.requireActivity()
        val host = activity.supportFragmentManager.fragments[0] as NavHostFragment
        // The listener sees only views added directly to the content view after it is set, and it
        // replaces any listener set there before. It records every TextView text inside each added
        // view.
        val shown = mutableListOf<String>()
        activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: android.view.View, child: android.view.View) { shown += texts(child) }
            override fun onChildViewRemoved(parent: android.view.View, child: android.view.View) {}
        })
        // Runs up to 100 rounds of 100 ms looper time and 50 ms real sleep; the assertion after
        // the loop fails if fragment_main was never reached.
        for (i in 0 until 100) {
            // The screens wait a moment on the app's clock before they go back.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (host.navController.currentDestination?.id == R.id.fragment_main) break
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_main, host.navController.currentDestination?.id)
        // A null text skips the snackbar check, so only the destination is asserted.
        if (text != null) assertTrue(shown.contains(app.getString(text)))
    }

    /**
     * Collects TextView texts depth-first through nested ViewGroups; any other view gives none.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun registerScreenCreatesTheAccount() {
        val fragment = open(R.id.fragment_register) as azul.ui.login.register.RegisterFragment
        val binding = fragment.binding!!
        // An empty form shows its errors and sends nothing.
        binding.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        // The email field gets the email-format message even when it is empty, while both password
        // fields get validation_empty.
        assertEquals(app.getString(R.string.validation_error_email), binding.emailLayout.error)
        assertEquals(app.getString(R.string.validation_empty), binding.passwordLayout.error)
        assertEquals(app.getString(R.string.validation_empty), binding.confirmPasswordLayout.error)
        assertTrue(backend.recorded("auth/registerv3").isEmpty())
        // The third field confirms the password.
        type(binding.confirmPasswordInput, "secret12")
        type(binding.emailInput, "ann@example.org")
        type(binding.passwordInput, "secret12")
        binding.submitButton.performClick()
        endsOnMainWith(fragment, R.string.registration_successful)
        val sent = backend.recorded("auth/registerv3")[0]
        // The recorded request body is read as JSON fields; the email and password sent must be
        // the typed ones.
        assertEquals(listOf("ann@example.org", "secret12"), listOf("email", "password").map { sent.get(it).asString })
        // A successful registration also leaves a login_request entry in the app's preferences.
        assertTrue(prefs().contains("login_request"))
    }

    @Test
    fun aRotationWhileRegisterGoesBackStillEndsOnMain() {
        val fragment = open(R.id.fragment_register) as azul.ui.login.register.RegisterFragment
        val binding = fragment.binding!!
        type(binding.confirmPasswordInput, "secret34")
        type(binding.emailInput, "gus@example.org")
        type(binding.passwordInput, "secret34")
        binding.submitButton.performClick()
        // ViewModelProvider on the activity gives the activity-scoped MainViewModel. When its
        // messagesState turns true, the test rotates.
        val mainVm = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[azul.ui.homei.MainViewModel::class.java]
        idleUntil { mainVm.messagesState.value == true }
        // The screen is rotated during its short wait before it goes back; the app does not crash.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught exceptions on this thread are collected instead of reaching the previous
        // handler, which finally puts back; the test ends by requiring the list to be empty.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // recreate destroys the activity and builds a new one as a rotation does, so the nav
            // host and screen are looked up again from the new activity.
            controller.recreate()
            val host = controller.get().supportFragmentManager.fragments[0] as NavHostFragment
            endsOnMainWith(host.childFragmentManager.primaryNavigationFragment!!, R.string.registration_successful)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun loginScreenLogsInAndStoresTheSession() {
        val fragment = open(R.id.fragment_login) as LoginFragment
        // The account is registered straight through the screen's repository, with the flow
        // collected to its end, so the server has it before the form logs in.
        runBlocking { fragment.viewModel.authRepository.register(RegisterRequest("bob@example.org", "secret34")).collect {} }
        type(fragment.binding!!.emailInput, "bob@example.org")
        type(fragment.binding!!.passwordInput, "secret34")
        fragment.binding!!.signInButton.performClick()
        idleUntil { fragment.viewModel.loginResult.value != null }
        // A successful login leaves both a session and the user's email in loginResult.
        assertNotNull(fragment.viewModel.loginResult.value?.session)
        assertEquals("bob@example.org", fragment.viewModel.loginResult.value?.user)
    }

    @Test
    fun aScannedEmailAndPasswordLogIn() {
        val fragment = open(R.id.fragment_login) as LoginFragment
        runBlocking { fragment.viewModel.authRepository.register(RegisterRequest("eve@example.org", "se:cret90")).collect {} }
        // The QR code's text comes back from the scanner as its result.
        fragment.binding!!.qrCard.performClick()
        val activity = shadowOf(fragment.requireActivity())
        // The QR card starts an activity for result; receiveResult answers it with RESULT_OK and
        // the text under SCAN_RESULT.
        val scan = activity.nextStartedActivityForResult
        activity.receiveResult(scan.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("SCAN_RESULT", "eve@example.org:se:cret90"))
        idleUntil { fragment.viewModel.loginResult.value != null }
        assertEquals("eve@example.org", fragment.viewModel.loginResult.value?.user)
    }

    @Test
    fun aCopiedEmailAndPasswordLogIn() {
        val fragment = open(R.id.fragment_login) as LoginFragment
        runBlocking { fragment.viewModel.authRepository.register(RegisterRequest("fay@example.org", "se:cret12")).collect {} }
        // The clipboard text has the same email:password form as the scanned one, and its password
        // holds a colon too.
        app.getSystemService(android.content.ClipboardManager::class.java)!!
            .setPrimaryClip(android.content.ClipData.newPlainText("login", "fay@example.org:se:cret12"))
        fragment.binding!!.clipboardCard.performClick()
        idleUntil { fragment.viewModel.loginResult.value != null }
        assertEquals("fay@example.org", fragment.viewModel.loginResult.value?.user)
    }

    @Test
    fun theLoginScreenLeadsToRegisterForgotPasswordAndGoogleSignIn() {
        var login = open(R.id.fragment_login) as LoginFragment
        val host = login.parentFragment as NavHostFragment
        login.binding!!.registerLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_register, host.navController.currentDestination!!.id)
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        // The shown LoginFragment is taken again from the host after each pop, so the binding used
        // is that of the screen now shown.
        login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding!!.forgotPasswordButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_forgot_password, host.navController.currentDestination!!.id)
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding!!.googleLayout.performClick()
        val signIn = shadowOf(login.requireActivity()).nextStartedActivityForResult
        // Without Play services on the device, the library's sign-in intent is its fallback one.
        assertTrue(signIn.intent.action!!.startsWith("com.google.android.gms.auth."))
    }

    @Test
    fun forgotPasswordScreenAsksForTheRegisteredEmail() {
        val fragment = open(R.id.fragment_forgot_password) as azul.ui.login.forgotpass.ForgotPasswordFragment
        val vm = fragment.defaultViewModelProviderFactory.let { androidx.lifecycle.ViewModelProvider(fragment, it) }
            .get(azul.ui.login.forgotpass.ForgotPasswordViewModel::class.java)
        runBlocking { vm.authRepository.register(RegisterRequest("cy@example.org", "secret56")).collect {} }
        // An empty email shows its error and sends nothing.
        fragment.binding!!.button.performClick()
        ShadowLooper.idleMainLooper()
        // An empty email gets the email-format message, as on the register screen.
        assertEquals(app.getString(R.string.validation_error_email), fragment.binding!!.emailLayout.error)
        assertTrue(backend.recorded("auth/forgetpasswordv2").isEmpty())
        type(fragment.binding!!.emailInput, "cy@example.org")
        fragment.binding!!.button.performClick()
        endsOnMainWith(fragment, R.string.reset_password_sent)
        assertEquals(true, vm.result.value)
        // The request body's email field must be the typed address.
        assertEquals("cy@example.org", backend.recorded("auth/forgetpasswordv2")[0].get("email").asString)
    }

    @Test
    fun updatePasswordScreenChangesTheLoggedInAccount() {
        val fragment = open(R.id.fragment_update_password) as azul.ui.login.updateinfo.UpdatePassFragment
        val repository = fragment.viewModel.authRepository
        // Registers and then logs in the account through the repository, so the screen has a
        // logged-in account to change.
        runBlocking {
            repository.register(RegisterRequest("dee@example.org", "secret78")).collect {}
            repository.login(LoginRequest("dee@example.org", "secret78")).collect {}
        }
        type(fragment.binding!!.emailInput, "dee2@example.org")
        type(fragment.binding!!.passwordInput, "secret90")
        // A confirmation that differs shows its error and sends nothing.
        type(fragment.binding!!.confirmPasswordInput, "secret91")
        fragment.binding!!.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.register_error_confirm_pass), fragment.binding!!.confirmPasswordLayout.error)
        // tilConfirmPass is looked up by id to check that it shows the same error and wraps the
        // binding's confirmation input, so the binding and the layout agree.
        val confirmLayout = fragment.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilConfirmPass)!!
        assertEquals(app.getString(R.string.register_error_confirm_pass), confirmLayout.error)
        assertTrue(confirmLayout.editText === fragment.binding!!.confirmPasswordInput)
        assertTrue(backend.recorded("updateemailpassv2").isEmpty())
        type(fragment.binding!!.confirmPasswordInput, "secret90")
        fragment.binding!!.submitButton.performClick()
        // null: only the return to fragment_main is checked, with no snackbar text.
        endsOnMainWith(fragment, null)
        val sent = backend.recorded("updateemailpassv2")[0]
        assertEquals("dee2@example.org", sent.get("email").asString)
        assertEquals("secret90", sent.get("password").asString)
    }
}
