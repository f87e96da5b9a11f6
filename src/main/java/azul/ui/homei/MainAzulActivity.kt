/*
 * Main screen of the VPN client. It hosts navigation, drawer buttons and a chain of start-up
 * steps. initViews runs the steps in order: VPN consent, ad and view-model loading, broadcast
 * listening, notification permission, update, policy and feedback dialogs, base-URL fetching,
 * notification icon setup and device-ID reconciliation. The view model's LiveData streams feed
 * back into handlers that clear the loading state and react to config, errors, login and token
 * state. A missing integrity token starts a Play Integrity request that raises blockingFlag.
 * checkAppOpenAd lowers it again, either after the VPN consent screen returns or when the view
 * model's log stream reports.
 */
package azul.ui.homei

import kotlin.jvm.internal.Ref
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import azul.AzulApplication
import azul.ads.AppOpenAdLoader
import azul.base.BaseViewModel
import azul.checker.DeviceIdProvider
import azul.checker.AppConstants
import azul.checker.CrashReporter
import azul.checker.observe
import azul.checker.setSafeOnClickListener
import azul.network.models.config.GetConfigRes
import azul.network.models.login.LoginRes
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton as hideCloseButton
import chatsupport.setDialogMode as setDialogIcon
import chatsupport.setMessageText as setDialogMessage
import chatsupport.setTitleText as setDialogTitle
import chatsupport.setNegativeAction as setNegativeButton
import chatsupport.setPositiveAction as setPositiveButton
import chatsupport.showDialog
import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.ScanContract
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import app.databinding.MainDrawerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import requests.UpdateUserRequest
import roksa.vpn.android.R
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Activity whose binding type is MainDrawerBinding. Its view model is created lazily by the
 * viewModels delegate and shared with the companion helpers through the activity reference.
 */
class MainAzulActivity : BaseHiltActivity<MainDrawerBinding>() {

    override val viewModel: MainViewModel by viewModels()

    var isAdLoading: Boolean = false
    private val layoutId: Int = R.layout.activity_main_v
    var isConnected: Boolean = false
    var retryCount = 0
    /**
     * Must be assigned before initViews reaches the ad branch or before checkAppOpenAd runs;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var openAppAd: AppOpenAdLoader
    /**
     * Holds the one start-up coroutine so that later initViews calls do not launch a second one
     * while this reference is set.
     */
    var startupJob: Job? = null


    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires. The callback ignores the result code, so checkAppOpenAd runs
     * whether the user granted or denied VPN consent.
     */
    val vpnPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { checkAppOpenAd(this) }

    /** Reads an activation code from a QR code; ToolbarMenuListener launches it. */
    val scanLauncher = registerForActivityResult(ScanContract(), ConfigResultCallback(this))
    fun getViewModelBinder(): BaseViewModel = viewModel
    override fun getLayoutId(): Int = layoutId

    /**
     * Everything inside run depends on the VPN consent step. An exception from VpnService.prepare
     * leaves run early and skips the rest of start-up, but initLottieAnimation below still
     * executes.
     */
    override fun initViews() {
        setContentView(binding.root)
        initNavigation()
        binding.versionText.text = "version: 37.1044do"
        binding.ivLogout.setOnClickListener {
            logout()
        }
        binding.ivSupport.setSafeOnClickListener { openTelegramSupport(this) }
        binding.ivShare.setSafeOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }
        binding.ivLogout.setSafeOnClickListener { logout() }
        binding.laPreToday.setSafeOnClickListener { requestInAppReview() }

        observeViewModel()
        FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        run {
            // Without the VPN permission step the rest of the start-up is skipped
            try {
                // prepare returns null when consent was already given. In that case no consent
                // screen opens and the launcher callback never fires; the code below loads
                // directly.
                val vpnIntent = VpnService.prepare(this)
                if (vpnIntent != null) {
                    vpnPermissionLauncher.launch(vpnIntent)
                }
            } catch (e: Exception) {
                return@run
            }
            val isService = preferenceManager.isServiceRunning

            if (isService != true) {
                // Ads load only when a config exists, isBlocked() is not false and isAdEnabled()
                // is true. With no config, the outer test passes but the inner safe call yields
                // null, so no ad loads.
                if (preferenceManager.adConfig == null || preferenceManager.adConfig?.isBlocked() != false) {
                    if (preferenceManager.adConfig?.isAdEnabled() == true) {
                        openAppAd.loadAd(
                            this, getString(R.string.appopen_id)
                        )
                    }

                }
                // The Boolean passed to load tells the view model whether the VPN service was
                // already running. The same split appears in checkAppOpenAd.
                viewModel.load(false)
            } else viewModel.load(true)
            viewModel.lastSearch = ""
            viewModel.startListenBroadcast()
            if (preferenceManager.isServiceRunning == true) {
                viewModel.setConnectionState(MainViewModel.ConnectionState.FullConnected("v2ray"))
            }
            // A launch through a view intent, such as a deep link, is routed to onNewIntent so it
            // is handled like an intent arriving later.
            if (intent?.action == Intent.ACTION_VIEW) {
                onNewIntent(intent)
            }

            // POST_NOTIFICATIONS is a runtime permission only from Android 13. Older versions skip
            // the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0
                    )
                }
            }
            // When the config demands an update, a dialog appears three seconds later. Its only
            // button ends the process, so the app cannot be used past it.
            if (preferenceManager.adConfig?.isUpdateRequired() == true) {

                viewModel.viewModelScope.launch {
                    delay(3000)
                    withContext(Dispatchers.Main) {
                        SettingsHelper.showBeautifulDialog(this@MainAzulActivity).apply {
                            setDialogTitle(
                                "New Update Available", 18,
                                ContextCompat.getColor(this@MainAzulActivity, R.color.black)
                            )
                            setDialogMessage(
                                "A new version of this app is available. Please update to the latest version at:\n https://downloads.example/",
                                ContextCompat.getColor(this@MainAzulActivity, R.color.black)
                            )
                            setDialogIcon(1)
                            showDialog()
                            setPositiveButton("EXIT", true) {
                                exitProcess(1)
                            }
                        }
                    }
                }
            }
            // The policy dialog is non-cancelable and has no close button. It reappears on each
            // start until OK stores ACCEPT_POLICY_V2.
            if (preferenceManager.preferences.getBoolean(
                    "ACCEPT_POLICY_V2",
                    false
                ) == false
            ) {
                SettingsHelper.showBeautifulDialog(this).apply {
                    setDialogTitle(
                        "VpnService Policy", 18,
                        ContextCompat.getColor(this@MainAzulActivity, R.color.black)
                    )
                    setDialogMessage(
                        "Since the main function of this application is VPN, it must use VpnService.",
                        ContextCompat.getColor(this@MainAzulActivity, R.color.black)
                    )
                    setDialogIcon(3)
                    showDialog()
                    hideCloseButton()
                    setPositiveButton("OK", true) {
                        preferenceManager.preferences.edit { putBoolean("ACCEPT_POLICY_V2", true) }
                    }
                    setCancelable(false)
                }

            }

            // The feedback prompt needs all of these: feedback enabled, IS_FIRST_CONNECT already
            // written as false (it defaults to true), no earlier yes, and no earlier no. Yes
            // stores IS_SHOW_FEEDBACK and No stores ACCEPT_POLICY, so either answer hides the
            // prompt for good.
            if ((preferenceManager.adConfig?.isFeedbackEnabled() == true)
                && (preferenceManager.preferences.getBoolean(
                    "IS_FIRST_CONNECT", true
                ) == false)
                && preferenceManager.preferences.getBoolean(
                    "IS_SHOW_FEEDBACK",
                    false
                ) == false && preferenceManager.preferences.getBoolean("ACCEPT_POLICY", false) != true
            ) {
                SettingsHelper.showBeautifulDialog(this@MainAzulActivity).apply {
                    setDialogTitle(
                        getString(R.string.your_feedback), 18,
                        ContextCompat.getColor(this@MainAzulActivity, R.color.black)
                    )
                    setDialogMessage(
                        getString(R.string.are_you_enjoying_this_app),
                        ContextCompat.getColor(this@MainAzulActivity, R.color.black)
                    )
                    setDialogIcon(2)
                    showDialog()
                    setPositiveButton(getString(R.string.yes).uppercase(Locale.ROOT), true) {
                        val intent =
                            Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()).apply {
                                setPackage("com.android.vending")
                            }
                        startActivity(intent)
                        preferenceManager.preferences.edit {
                            putBoolean(
                                "IS_SHOW_FEEDBACK",
                                true,
                            )
                        }
                    }
                    setNegativeButton(getString(R.string.no).uppercase(Locale.ROOT), true) {
                        preferenceManager.preferences.edit { putBoolean("ACCEPT_POLICY", true) }
                    }
                }
            }
            // The coroutine fetches the start URL only when loading is still true at the moment it
            // runs. It clears loading first, and fetchStartupUrl then sets it to true again.
            if (startupJob == null) {
                startupJob = viewModel.viewModelScope.launch {
                    if (viewModel.loading.value == true) {
                        viewModel.setLoading(false)
                        fetchStartupUrl()
                    }
                }
            }
            if (preferenceManager.getBaseUrl()
                    .isNullOrEmpty()
            ) fetchStartupUrl() // فقط اگر قبلاً بدست نیومده
            try {
                // The double-bang turns a missing drawable into an exception. The catch records it
                // with an ICON_NOTIFICATION prefix and leaves largeIcon unchanged.
                val drawableToBitmap =
                    ContextCompat.getDrawable(this, R.drawable.azul_c)?.let { drawableToBitmap(it) }!!
                AzulApplication.largeIcon = drawableToBitmap
            } catch (e: Exception) {
                CrashReporter.recordException(Throwable("ICON_NOTIFICATION=>${e.message}"))
            }


            // On first run the current device ID is stored. Later, a mismatch sends an update
            // carrying the stored ID, the current ID and the device model. This method does not
            // rewrite the stored key after sending.
            if (preferenceManager.preferences.getString("VPN_PROFILE_IP", null).isNullOrEmpty()) {
                preferenceManager.putString("VPN_PROFILE_IP", DeviceIdProvider.get(this))
            } else if (preferenceManager.preferences.getString(
                    "VPN_PROFILE_IP",
                    null
                ) != DeviceIdProvider.get(this)
            ) {
                viewModel.updateUser(
                    UpdateUserRequest(
                        preferenceManager.preferences.getString("VPN_PROFILE_IP", null),
                        DeviceIdProvider.get(this),
                        AppConstants.deviceModel()
                    )
                )
            }
        }
        initLottieAnimation()
    }

    override fun onConnectivityChanged(isAvailable: Pair<Boolean, Boolean>) {}

    /**
     * Loads the configured B_URL (or the default page) and extracts a value from its HTML. The
     * extracted URL, possibly null, goes to viewModel.setBaseUrl. The work runs on a new IO scope
     * tied to neither the activity nor the view model, so leaving the screen does not cancel it.
     */
    fun fetchStartupUrl() {
        viewModel.setLoading(true)
        val BASE = preferenceManager.preferences.getString("B_URL", null) ?: DEFAULT_BASE_URL
        val onUrlFetched: (String?) -> Unit = { url ->
            viewModel.setBaseUrl(url, this@MainAzulActivity)
        }
        CoroutineScope(Dispatchers.IO).launch {
            fetchValueFromHtml(BASE, onUrlFetched)
        }
    }


    /**
     * Picks one of two animations at random. The second one is drawn at 30 percent opacity, and
     * the first at full opacity.
     */
    private fun initLottieAnimation() {
        val animations = listOf("world.json", "world2.json")
        val randomAnimation = animations.random()
        binding.logoImage.setAnimation(randomAnimation)

        if (randomAnimation == "world2.json") binding.logoImage.alpha = 0.3f
        else binding.logoImage.alpha = 1f
    }

    /**
     * The cast throws if navMain is not found. The listener it attaches is already initialized,
     * because property initializers run when the activity is constructed, before initViews.
     */
    private fun initNavigation() {

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(navListener)
    }

    /**
     * A new NavDestinationListener is built for each destination change and gets only the
     * controller and the destination, not the arguments.
     */
    private val navListener = NavController.OnDestinationChangedListener { controller, destination, _ ->
        NavDestinationListener(this).onDestinationChanged(controller, destination)
    }

    /**
     * Only the button labelled Yes logs out. It clears the stored device ID, token and DEF value,
     * then finishes and kills the process. The No button has an empty action.
     */
    private fun logout() {
        val context = this@MainAzulActivity
        SettingsHelper.showBeautifulDialog(context).apply {
            setDialogTitle("LOGOUT", 18, ContextCompat.getColor(context, R.color.black))
            setDialogMessage("Are you sure you want to Logout?", ContextCompat.getColor(context, R.color.black))
            setDialogIcon(3)
            showDialog()
            setNegativeButton("Yes", true) {
                DeviceIdProvider.clearDeviceId(context)
                DeviceIdProvider.clearToken(context)
                DeviceIdProvider.clearDEF(context)
                context.finish()
                exitProcess(1)

            }
            setPositiveButton("No", true) {
            }
        }

    }

    /**
     * Each stream is bound to a handler. The config, error and login handlers all clear the
     * loading state first, so any of these outcomes ends the spinner.
     */
    private fun observeViewModel() {
        observe(viewModel.settingsStateLive, ::onAppConfig)
        observe(viewModel.exceptionStateLive, ::onAppConfigFailure)
        observe(viewModel.sorted, ::onLoginRes)
        observe(viewModel.tokenState, ::onToken)
        // The integrity check's answer ends the start's blocking and goes on to the app-open ad.
        observe(viewModel.log, AppOpenAdReference(1, this, MainAzulActivity::class.java, "checkAppOpenAd", "checkAppOpenAd(Z)V", 0))
    }

    /**
     * AppConfigAction receives the activity and applies the fetched config to it.
     */
    private fun onAppConfig(config: GetConfigRes) {
        viewModel.setLoading(false)
        AppConfigAction(this)(config)
    }

    /**
     * Failures are recorded and shown briefly. A null message becomes an empty snackbar text.
     */
    private fun onAppConfigFailure(throwable: Throwable) {
        viewModel.setLoading(false)
        CrashReporter.recordException(throwable)
        showSnackbar(throwable.message.orEmpty())
    }

    private fun onLoginRes(loginRes: LoginRes) {
        viewModel.setLoading(false)
    }

    /**
     * Only an explicit false starts the integrity request. A null or true value does nothing.
     */
    private fun onToken(hasToken: Boolean?) {
        if (hasToken == false) requestIntegrityToken(this)
    }

    /**
     * The message combines the support handle and the full link from the config. With no config,
     * StringBuilder writes the text null in their place. The dialog has no close button; its
     * positive button copies the link.
     */
    private fun showErrorSupportDialog() {
        val safeMessage = StringBuilder()
        safeMessage.append(getString(R.string.error_support)).append("\n")
            .append(preferenceManager.adConfig?.telegramDomain()).append("\n\n")
            .append(getString(R.string.full_link)).append("\n")
            .append(preferenceManager.adConfig?.link())
        val showBeautifulDialog = SettingsHelper.showBeautifulDialog(this)

        val builder = showBeautifulDialog.apply {
            setDialogTitle(
                getString(R.string.error_title), 18,
                ContextCompat.getColor(this@MainAzulActivity, R.color.black)
            )
            setDialogMessage(
                safeMessage.toString(),
                ContextCompat.getColor(this@MainAzulActivity, R.color.black)
            )
            setDialogIcon(4)
            hideCloseButton()
            showDialog()
        }
        builder.setPositiveButton(getString(R.string.cipy_link), true) {
            this@MainAzulActivity.copyToClipboard(
                this@MainAzulActivity.preferenceManager.adConfig?.link()
            )
        }
    }

    /** Sends the integrity token just saved to the backend. */
    suspend fun runUpdate() = setTokenCoroutine(viewModel)

    /**
     * Snackbar.make throws when it cannot find a suitable parent view. Such errors are recorded
     * instead of crashing the activity.
     */
    fun showSnackbar(text: String) {
        try {
            Snackbar.make(
                binding.mainLayout,
                text,
                Snackbar.LENGTH_SHORT
            ).show()
        } catch (ex: Exception) {
            CrashReporter.recordException(ex)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Both menu entries only show a toast and report the item as handled. Any other item goes to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_copy -> {
                Toast.makeText(this, "Settings clicked", Toast.LENGTH_SHORT,).show()
                true
            }

            R.id.action_qr -> {
                Toast.makeText(this, "About clicked", Toast.LENGTH_SHORT,).show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The review flow starts only if the request task succeeds. A failed request is dropped
     * silently.
     */
    fun requestInAppReview() {
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(this, task.result)
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }


    companion object {
        const val DEFAULT_FLAG = 0
        private const val DEFAULT_BASE_URL = "https://config.example/start.html"

        /**
         * Tries a tg resolve link when a handle is configured, otherwise the configured link. If
         * the first attempt throws, for example because no app handles the link, the outer catch
         * tries the configured link. Uri.parse throws on a null link, which leads to the error
         * dialog.
         */
        fun openTelegramSupport(activity: MainAzulActivity) {
            try {


                val telegramDomain =
                    activity.preferenceManager.adConfig?.telegramDomain()

                if (!telegramDomain.isNullOrEmpty()) {
                    val telegramLink = "tg://resolve?domain=$telegramDomain"
                    val intent = Intent(Intent.ACTION_VIEW, telegramLink.toUri())
                    activity.startActivity(intent)
                } else {
                    try {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(activity.preferenceManager.adConfig?.link())
                            )
                        )
                    } catch (ex: Exception) {
                        CrashReporter.recordException(ex)
                        activity.showErrorSupportDialog()
                    }
                }
            } catch (e: Exception) {
                CrashReporter.recordException(e)
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(activity.preferenceManager.adConfig?.link())
                        )
                    )
                } catch (ex: Exception) {
                    CrashReporter.recordException(ex)
                    activity.showErrorSupportDialog()
                }
            }

        }

        /**
         * Lowers blockingFlag, which requestIntegrityToken raised. It then repeats the load split
         * from initViews: a running service loads with true; otherwise it may load the app-open ad
         * and loads with false.
         */
        fun checkAppOpenAd(activity: MainAzulActivity) {
            activity.viewModel.blockingFlag.value = false
            if (activity.preferenceManager.isServiceRunning == true) activity.viewModel.load(true)
            else {
                if (activity.preferenceManager.adConfig == null || activity.preferenceManager.adConfig?.isBlocked() != false) {
                    if (activity.preferenceManager.adConfig?.isAdEnabled() == true) {
                        activity.openAppAd.loadAd(
                            activity, activity.getString(R.string.appopen_id)
                        )
                    }
                }
                activity.viewModel.load(false)
            }

        }

        /**
         * Raises blockingFlag and the loading state, then prepares a token provider for the
         * configured cloud project number, with a constant fallback. On success the provider is
         * passed to IntegrityTokenRequester. In both outcomes only loading is cleared here;
         * blockingFlag stays raised until checkAppOpenAd runs.
         */
        fun requestIntegrityToken(activity: MainAzulActivity) {
            val googleCloudProjectId =
                activity.preferenceManager.adConfig?.cloudProjectNumber()
                    ?: "000000000000".toLong()


            activity.viewModel.blockingFlag.value = true
            activity.viewModel.setLoading(true)
            // Create an instance of a manager.
            val integrityManager = IntegrityManagerFactory.createStandard(activity.applicationContext)
            var integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
            integrityManager.prepareIntegrityToken(
                StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(googleCloudProjectId)
                    .build()
            )
                .addOnSuccessListener { tokenProvider ->
                    integrityTokenProvider = tokenProvider
                    IntegrityTokenRequester(Ref.ObjectRef(), activity)(tokenProvider)
                    activity.viewModel.setLoading(false)
                }
                .addOnFailureListener { exception: Exception ->
                    activity.viewModel.setLoading(false)
                    CrashReporter.recordException(exception)
                }
        }

        /**
         * Returns a BitmapDrawable's own bitmap without copying. Other drawables are drawn into a
         * new bitmap sized from their bounds, or from intrinsic size when the bounds are empty. A
         * size of zero or below becomes 1. For example, a drawable reporting an intrinsic size of
         * -1 by -1 yields a 1 by 1 bitmap. setBounds leaves the drawable resized to the bitmap.
         */
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val width =
                if (drawable.bounds.isEmpty) drawable.intrinsicWidth else drawable.bounds.width()
            val height =
                if (drawable.bounds.isEmpty) drawable.intrinsicHeight else drawable.bounds.height()
            val bitmap = createBitmap(if (width <= 0) 1 else width, if (height <= 0) 1 else height)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }


}
