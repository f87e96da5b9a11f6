/*
 * Runs the home screen of the VPN app: it starts and stops the tunnel, scans the server list for
 * one that works, keeps the clock of a limited free session and shows ads before a connection is
 * reported. A tap goes to onConnectClicked, then connect and startConnecting, which build a sorted
 * serverList and call startTestServer. Each failed test goes through nextServer, which raises
 * connectProgress and starts the next check, until checkNextServer sets a Connected status.
 * handleConnected then either shows an ad or calls launchConnect, and onConnected finally updates
 * the UI, starts the countdowns and schedules StopVPNWorker. The steps share viewModel.isScanning,
 * adManager.state, serverList and connectProgress, and the preferences for start time, extra time
 * and the connected flag, which drive all of the time arithmetic.
 */
package azul.ui.homei

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.addCallback
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import android.net.VpnService
import v2ray.service.CoreController
import v2ray.service.V2RayVpnService
import ang.util.PortUtil
import azul.AzulApplication
import azul.checker.workmanager.StopVPNWorker
import azul.ads.AdmobInterstitial
import azul.ads.AppOpenAdManager
import azul.ads.RewardedAdManager as AdManager
import azul.ads.AdState
import azul.base.BaseViewModel
import azul.checker.DebouncedClickListener
import azul.checker.DelayUtils
import azul.checker.ErrorLogger
import azul.checker.observe
import azul.checker.NameUtils
import azul.checker.NumberUtils
import azul.checker.ServerChecker
import azul.checker.StatusReporter
import azul.checker.ViewUtils
import azul.dialog.V2rayAdapter
import azul.network.models.config.AppConfig
import azul.network.models.config.V2ray
import azul.notification.NotificationService
import azul.ui.homei.MainViewModel.ConnectionState as ConnectionStatus
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.databinding.HomeBinding
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton
import chatsupport.setDialogMode as setDialogType
import chatsupport.setMessageText
import chatsupport.setNegativeAction
import chatsupport.setPositiveAction
import chatsupport.setTitleText
import chatsupport.showDialog
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import roksa.vpn.android.R

/**
 * Home screen that drives connect and disconnect, the server scan, the free-session clock and the
 * ads shown before a connection is reported. Most members dereference binding with !!, so they
 * must run only while the view exists.
 */
class MainFragment : BaseHiltFragment<HomeBinding>() {

    companion object {
        const val REQUEST_CODE: Int = 0

        /**
         * Posts notification 27 on the "roksa_vpn_info" channel. A tap on it brings
         * MainAzulActivity back. Posting again with the same id replaces the earlier notification,
         * and cancelNotifications clears this id when a new connect attempt starts.
         */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun showTimeLimitNotification(activity: FragmentActivity) {
            // Notification channels exist only from API 26. Creating a channel that already exists
            // does not add a second one, so this runs on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("roksa_vpn_info", "Example App -info", NotificationManager.IMPORTANCE_DEFAULT)
                val systemService = activity.getSystemService(NotificationManager::class.java)
                systemService?.createNotificationChannel(channel)
            }
            val intent = Intent(activity, MainAzulActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses an instance of the activity that is already running
            // and closes any screens above it, instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 0 with FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the
            // same code, so only the latest intent is live. FLAG_IMMUTABLE is required by apps
            // that target Android 12 or later.
            val pendingIntent = PendingIntent.getActivity(
                activity, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(activity, "roksa_vpn_info")
            builder.setSmallIcon(R.drawable.ic_stat_azul)
            // The large icon is optional, and the notification is built without one when the
            // application has none loaded.
            if (AzulApplication.largeIcon != null) {
                builder.setLargeIcon(AzulApplication.largeIcon)
            }
            builder.setContentTitle("Example App")
            builder.setContentText(activity.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)
            builder.priority = NotificationCompat.PRIORITY_HIGH
            // The plain content text is cut to one line. BigTextStyle repeats the message so that
            // all of it shows when the notification is expanded.
            val style = NotificationCompat.BigTextStyle()
            style.bigText(activity.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
            builder.setStyle(style)
            NotificationManagerCompat.from(activity).notify(27, builder.build())
        }
    }

    /**
     * activityViewModels gives the view model of the host activity. Its state outlives this
     * fragment's view and is shared with other fragments of the same activity.
     */
    val viewModel: MainViewModel by activityViewModels()
    fun getPrefs() = preferencesManager

    // The names the helper classes call these members by.
    fun getMainViewModel() = viewModel
    val currentAccount: AppConfig? @JvmName("currentAccount") get() = getCurrentAccount()
    fun getConfig() = getCurrentAccount()
    fun getSelectedServer() = getPrefs().getSelectedServer()
    /**
     * The !! means this getter throws until initViews has assigned serverAdapter.
     */
    val parentServerAdapter: V2rayAdapter get() = serverAdapter!!
    /**
     * Delegates to the updateTimer field, so reading or writing timer reads or writes the same
     * countdown. secondaryTimer does the same for premiumTimer.
     */
    var timer: TimeLeftTimer? by ::updateTimer
    var secondaryTimer: CountDownTimer? by ::premiumTimer
    fun onConnectedState(type: String) = onConnected(type)
    fun startConnection(status: ConnectionStatus.Connected, fromNotification: Boolean?) = handleConnected(status, fromNotification)
    fun startUpdateTimer(millis: Long) = startConnectionTimer(millis)
    fun scheduleTimerWork(isPremium: Boolean) = scheduleServerCheck(isPremium)
    fun onUserDisconnect() = disconnect()
    fun onConnectFinished() = connect()
    fun connectOrPromptServer() = onConnectClicked()
    fun openSupportLink() = openSupport()
    fun reconnectServer(server: V2ray) = selectAndReconnect(server)
    fun updatePlanInfo() = updateSubscriptionInfo()
    fun updateConnectedState(status: ConnectionStatus.Connected) = launchConnect(status)
    /** Starts the VPN service, asking for the VPN permission first when it is not granted yet. */
    fun prepareVpn() {
        // VpnService.prepare returns null when the user has already allowed this app to run a VPN.
        // Otherwise it returns the intent for the system consent screen, which goes through the
        // host activity's launcher. The cast requires the host to be MainAzulActivity.
        val intent = VpnService.prepare(requireContext())
        if (intent == null) CoreController.startService(requireContext())
        else (activity as MainAzulActivity).vpnPermissionLauncher.launch(intent)
    }

    fun setAutoStart(start: Boolean) {
        viewModel.autoConnect = start
    }

    // The state the connection observer keeps between its calls.
    var isPolicyShown = false
    var isServerSelected = false
    var lastConnectTime = 0
    var startJob: Job? = null
    var wc: Job? = null

    /**
     * Set true in initViews when an app-open ad is started for a session that is already
     * connected. Reset by connect and by checkNextServer. While it is true, handleConnected skips
     * the ad gate.
     */
    var isAdShown = false
    var serverAdapter: V2rayAdapter? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    var isExpanded = false
    /**
     * The number of servers tried in the current scan. It is shown against serverList.size in
     * pbConnect.
     */
    var connectProgress = 0
    /**
     * The job of the server test in progress. It is cancelled before each new test and once a
     * connection succeeds.
     */
    var serverCheckJob: Job? = null
    /**
     * The countdown of the free session, restarted by startConnectionTimer.
     */
    var updateTimer: TimeLeftTimer? = null
    /**
     * The AdWaitTimer that counts down until the extra-time button may be enabled.
     */
    var premiumTimer: CountDownTimer? = null
    /**
     * Holds at most one WaitCountdownTimer. handleConnected creates it only when this field is
     * null, and connect, disconnect and onDestroy clear it.
     */
    var waitTimer: CountDownTimer? = null
    /**
     * When this is 24 or less, onConnected shows the server name in normalized form.
     */
    var serverCount = 0
    /**
     * While true, startConnecting groups servers by normalized name. onConnected clears it, so
     * only the first scan is reordered.
     */
    var isFirstLoad = false
    var isFirstConnect = false
    /**
     * Its state LiveData records how far the pre-connect ad has got. onStop and onDestroyView read
     * it to decide whether to quit the app. A new instance is created on every connect and
     * disconnect.
     */
    var adManager: AdManager? = null
    var hasResumed = false
    var retryCount = 0
    var isRetrying = false
    var lastConnectState: Boolean? = null
    var connectJob: Job? = null
    var isPendingConnect = false
    var isDisconnecting = false
    var isConnecting = false
    var isWaitingForAd = false
    var isSearching = false
    var pendingConnectRequest: ConnectionStatus? = null
    /**
     * Set true when a connection is reported or restored. onDisconnected uses it to trigger a
     * single reconnect attempt and then clears it.
     */
    var wasConnected = false
    var isAdLoading = false
    var serverObserver: Observer<Boolean?>? = null
    var pingJob: Job? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * Snapshot of the servers for the current attempt, in the order the scan tries them. It is
     * replaced on every startConnecting and emptied by disconnect.
     */
    var serverList = ArrayList<V2ray>()
    val lifecycleObserver = FragmentLifecycleObserver(this)
    var isNetworkAvailable = true
    val enabled = true

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Builds the plan line as label, plan name, active label, remaining-time label, day count and
     * days label. The plan name and day count are drawn at 18dp. The count is green above 10 days
     * and red otherwise, so 10 is red and 11 is green. A missing plan becomes an empty name and
     * missing days become 0.
     */
    fun updateSubscriptionInfo() {
        var planName = getCurrentAccount()?.planName
        if (planName == null) {
            planName = ""
        }
        val remainingDays = getCurrentAccount()?.remainingDays ?: 0
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(getString(R.string.subscription_2))
        // start and daysStart record where each value begins, so each span runs from there to the
        // builder's length at the moment it is set.
        val start = spanBuilder.length
        spanBuilder.append(planName)
        spanBuilder.setSpan(ForegroundColorSpan(Color.GREEN), start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanBuilder.setSpan(AbsoluteSizeSpan(18, true), start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanBuilder.append(getString(R.string.active))
        spanBuilder.append(getString(R.string.remain_time))
        val daysStart = spanBuilder.length
        spanBuilder.append(remainingDays.toString())
        spanBuilder.setSpan(
            if (remainingDays > 10) ForegroundColorSpan(Color.GREEN) else ForegroundColorSpan(Color.RED),
            daysStart, spanBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanBuilder.setSpan(AbsoluteSizeSpan(18, true), daysStart, spanBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanBuilder.append(getString(R.string.days))
        binding!!.tvSubscription.text = spanBuilder
    }

    /**
     * Checks whether the server just brought up works, and either reports it as connected or moves
     * the scan to the next server. The ping coroutine starts only once per scan. It gets the same
     * Ref object that this method then fills with the result of ServerChecker.check.
     */
    suspend fun checkNextServer(server: V2ray) {
        isAdShown = false
        val result = Ref.ObjectRef<Boolean>()
        if (pingJob == null) {
            pingJob = viewModel.viewModelScope.launch { pingCoroutine(this@MainFragment, result) }
        }
        result.element = ServerChecker.check(viewModel.viewModelScope, viewModel.repository)
        // A failed check advances the scan. nextServer raises the progress and starts another
        // check.
        if (!result.element) {
            nextServer()
            return
        }
        viewModel.isScanning = false
        pingJob?.cancel()
        pingJob = null
        viewModel.isScanning = false
        // The server answered, so its test run is over and the connected state may start the
        // connection.
        viewModel.isRunning = false
        // Waits 200 ms after the scan flags are cleared and before any connection status is set.
        delay(200L)
        // A "cisco" server is reported as connected on the check alone. Other types also need
        // viewModel.result to be true. With no status at all, the attempt is torn down. With any
        // other status, the scan resumes.
        if (server.type == "cisco") {
            viewModel.setConnectionStatus(ConnectionStatus.Connected(server.type.toString()))
        } else if (viewModel.result.value == true) {
            viewModel.isScanning = false
            pingJob?.cancel()
            pingJob = null
            viewModel.setConnectionStatus(ConnectionStatus.Connected(server.type.toString()))
            serverCheckJob?.cancel()
            serverCheckJob = null
            viewModel.cancelJobs("pingServer")
        } else if (viewModel.connectionStatus.value == null) {
            ErrorLogger.log(Throwable("Next Check error"))
            disconnectAll("nextCheck")
            // showErrorDialog calls getString, which throws when the fragment is no longer
            // attached. In that case the failure is logged and the process ends.
            try {
                showErrorDialog()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                System.exit(0)
            }
        } else {
            ErrorLogger.log(Throwable("Next Check error isScan"))
            viewModel.isScanning = true
            nextServer()
        }
    }

    /**
     * Selects the server with a tag made of "5" and its name, then runs connect on the view
     * model's scope 600 ms later through DelayUtils.
     */
    fun selectAndReconnect(server: V2ray) {
        viewModel.selectServer(server, false, false, "5" + server.name)
        DelayUtils.launchDelayed(viewModel, 600L) { connect() }
    }

    /**
     * Works as a toggle. When the status is Connected or FullConnected, or the status text already
     * reads connected, control falls through to disconnect at the end. Otherwise it picks the
     * first server if none is selected. If there is still no server, it reloads the config with an
     * ad and asks the user to choose one. A free user whose time has run out is then offered a
     * reward ad before connect runs.
     */
    fun onConnectClicked() {
        if (viewModel.connectionStatus.value !is ConnectionStatus.FullConnected
            && viewModel.connectionStatus.value !is ConnectionStatus.Connected
        ) {
            // Compares the visible label as well, so a screen that already shows connected is
            // treated as connected even when the status value is not.
            if (binding!!.tvStatus.text != getString(R.string.connected)) {
                if (viewModel.selectedServer.value == null) {
                    val servers = viewModel.servers.value
                    if (servers != null && servers.isNotEmpty()) {
                        val server = viewModel.servers.value?.firstOrNull()
                        if (server != null) {
                            viewModel.selectServer(server, false, false, "7" + server.name)
                        }
                    }
                }
                // Reached when no server could be picked, either because the list is empty or has
                // not loaded. withAd makes the config reload go through the ad path.
                if (viewModel.selectedServer.value == null) {
                    viewModel.withAd = true
                    viewModel.loadConfig("emp")
                    activity?.let { act ->
                        val dialog = SettingsHelper.showBeautifulDialog(act)
                        dialog.setTitleText("Select Server", 18, ContextCompat.getColor(act, R.color.black))
                        dialog.setMessageText("Please select a server from server list!", ContextCompat.getColor(act, R.color.black))
                        dialog.setDialogType(3)
                        dialog.showDialog()
                        dialog.hideNegativeButton()
                        dialog.setPositiveAction("OK", true)
                    }
                    return
                }
                if (viewModel.connectionStatus.value !is ConnectionStatus.FullConnected
                    && viewModel.connectionStatus.value !is ConnectionStatus.Connected
                ) {
                    viewModel.isUserDisconnect.value = false
                    // A non-premium user with no remaining time (getRemainingTime returned 0) goes
                    // through the reward logic. Premium users, and anyone with time left, connect
                    // directly.
                    if (!hasPremium() && getRemainingTime() == 0L) {
                        val account = getCurrentAccount()
                        // The reward path runs when there is no account or rewardEnabled is true
                        // or null. Only an explicit false skips it and connects straight away.
                        if (account == null || account.rewardEnabled != false) {
                            if (getCurrentAccount()?.rewardMode != 1) {
                                activity?.let { act ->
                                    val dialog = SettingsHelper.showBeautifulDialog(act)
                                    dialog.setTitleText(
                                        getString(R.string.want_more_connection_time), 16,
                                        ContextCompat.getColor(act, R.color.black)
                                    )
                                    // The times are in milliseconds and the message shows minutes.
                                    // For example, 1800000 / 1000 / 60 gives 30. When the account
                                    // has no value, the fallback parses a string resource, and
                                    // toLong throws if that resource is not numeric.
                                    val rewardTime = getCurrentAccount()?.rewardTime ?: getString(R.string.activate).toLong()
                                    val freeTime = getCurrentAccount()?.freeTime ?: getString(R.string.activate).toLong()
                                    val message = getString(
                                        R.string.watch_one_reward_ad_to_earn_more_connection_time,
                                        rewardTime / 1000 / 60, freeTime / 1000 / 60
                                    )
                                    dialog.setMessageText(message, ContextCompat.getColor(act, R.color.black))
                                    dialog.setDialogType(2)
                                    dialog.showDialog()
                                    // The answer is handled by AcceptRewardAction or
                                    // RejectRewardAction. The dialog cannot be cancelled, so the
                                    // user must pick one, and connect is not called here.
                                    dialog.setPositiveAction(getString(R.string.yes), true, AcceptRewardAction(this))
                                    dialog.setNegativeAction(getString(R.string.no), true, RejectRewardAction(this))
                                    dialog.setCancelable(false)
                                }
                                return
                            }
                            // With rewardMode 1 no dialog is shown. The session clock and extra
                            // time are reset, all WorkManager work of the app is cancelled (the
                            // pending StopVPNWorker included), REWARD_ACCEPT is cleared, and the
                            // connection starts.
                            getPrefs().setStartTime(0L)
                            getPrefs().setExtraTime(0L)
                            activity?.let { WorkManager.getInstance(it).cancelAllWork() }
                            val prefs = getPrefs()
                            prefs.put(prefs.sharedPreferences, "REWARD_ACCEPT", false)
                        }
                    }
                    connect()
                    return
                }
            }
        }
        // Reached when the status or the label shows a connection, so the tap disconnects.
        disconnect()
    }

    /**
     * Loads an interstitial before a connection is reported, using the config's interstitialId or
     * the resource id. The listener receives isRetry, fromNotification and status so that the
     * connected flow can continue once the ad reports its outcome.
     */
    fun showConnectInterstitial(
        activity: FragmentActivity,
        fromNotification: Boolean?,
        status: ConnectionStatus.Connected,
        config: AppConfig?,
        isRetry: Boolean?
    ) {
        var adUnitId = config?.interstitialId
        if (adUnitId == null) {
            adUnitId = getString(R.string.interstitial_connect_id)
        }
        binding!!.tvStatus.text = getString(R.string.ad_loading)
        val loader = AdmobInterstitial(activity, getPrefs())
        loader.loadInterstitialAd(adUnitId, activity, viewModel.repository, getPrefs().getSelectedServer(), "3- connected", viewModel.viewModelScope)
        loader.stateListener = AdEventHandler2(isRetry, this, fromNotification, status)
    }

    /**
     * Picks the ad format for the connect flow. adPriority, when given, overrides the config.
     * Priority 2 loads an app-open ad, and priority 1 goes straight to showConnectInterstitial.
     * Any other value, null included, recreates adManager when isRetry is false, then uses
     * loadInterstitial when a reward is active, there is no config, or directInterstitial is not
     * false. For example, a null adPriority with a config adPriority of 2 loads the app-open ad.
     */
    fun showConnectAd(
        activity: FragmentActivity,
        fromNotification: Boolean?,
        status: ConnectionStatus.Connected,
        adPriority: Int?,
        isRetry: Boolean?
    ) {
        val config = viewModel.settingsStateLive.value?.adUnitConfig ?: getPrefs().getAdUnitConfig()
        var priority = adPriority
        if (priority == null) {
            priority = config?.adPriority
        }
        when (priority) {
            2 -> {
                var adUnitId = config?.appOpenId
                if (adUnitId == null) {
                    adUnitId = getString(R.string.app_open_connect)
                }
                binding!!.tvStatus.text = getString(R.string.ad_loading)
                val loader = AppOpenAdManager(activity, getPrefs())
                loader.loadAd(adUnitId, activity, viewModel.repository, getPrefs().getSelectedServer(), viewModel.viewModelScope)
                loader.stateListener = AdStateListener(isRetry, this, fromNotification, status)
                return
            }
            1 -> {
            }
            else -> {
                // Only an explicit false recreates the ad manager. A null isRetry keeps the
                // current one.
                if (isRetry == false) {
                    adManager?.clear()
                    adManager = AdManager(AzulApplication.getInstance(), getPrefs())
                }
                if (getPrefs().isRewardActive() == true || config == null || config.directInterstitial != false) {
                    loadInterstitial(activity, fromNotification, status, config, isRetry)
                    return
                }
            }
        }
        showConnectInterstitial(activity, fromNotification, status, config, isRetry)
    }

    /**
     * Clearing isAdShown makes the next Connected status pass through the ad gate in
     * handleConnected again.
     */
    fun connect() {
        isAdShown = false
        startConnecting()
    }

    fun collapseBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Tears down everything a connection attempt may have started: ad manager, ping job,
     * server-check job, the VPN itself and the view model's jobs, with source as the tag. Session
     * data is kept unless getRemainingTime is 0. In that case the start and extra times are
     * cleared and every WorkManager job of the app is cancelled.
     */
    fun disconnectAll(source: String) {
        adManager?.clear()
        pingJob?.cancel()
        pingJob = null
        serverCheckJob?.cancel()
        serverCheckJob = null
        PortUtil.stopVpn(AzulApplication.getInstance())
        viewModel.cancelJobs("disconnectAll+$source")
        if (getRemainingTime() == 0L) {
            getPrefs().setStartTime(0L)
            getPrefs().setExtraTime(0L)
            activity?.let { WorkManager.getInstance(it).cancelAllWork() }
        }
    }

    /**
     * Enqueues a one-time StopVPNWorker to run when the session should end. A premium account with
     * premiumTimerEnabled false gets nothing. The delay starts as the full duration for the tier
     * and is raised to the time left only when that is larger. It is never less than 900000 ms (15
     * minutes). Each call enqueues a separate request.
     */
    fun scheduleServerCheck(isPremium: Boolean) {
        if (isPremium) {
            val account = getCurrentAccount()
            if (account != null && account.premiumTimerEnabled == false) {
                return
            }
        }
        val activity = activity ?: return
        val startTime = NumberUtils.orZero(getPrefs().getStartTime())
        val elapsed = System.currentTimeMillis() - startTime
        var total: Long = if (isPremium) {
            getCurrentAccount()?.premiumTime ?: getString(R.string.war_text).toLong()
        } else if (getPrefs().isRewardActive() == true) {
            NumberUtils.orZero(getCurrentAccount()?.rewardTime)
        } else {
            getCurrentAccount()?.freeTime ?: getString(R.string.activate).toLong()
        }
        val extraTime = NumberUtils.orZero(getPrefs().getExtraTime())
        if (extraTime > 0L) {
            total += extraTime
        }
        var delayTime: Long = if (isPremium) {
            getCurrentAccount()?.premiumTime ?: getString(R.string.war_text).toLong()
        } else if (getPrefs().isRewardActive() == true) {
            NumberUtils.orZero(getCurrentAccount()?.rewardTime)
        } else {
            getCurrentAccount()?.freeTime ?: getString(R.string.activate).toLong()
        }
        // Example: freeTime is 3600000, extraTime is 1800000 and the session started 20 minutes
        // ago. Then total is 5400000 and elapsed is 1200000, so remaining is 4200000. That is at
        // least 3600000, so the delay becomes 4200000. Without the extra time, remaining would be
        // 2400000 and the delay would stay at 3600000.
        if (startTime > 0L && elapsed < total) {
            val remaining = total - elapsed
            if (remaining >= delayTime) {
                delayTime = remaining
            }
        }
        val initialDelay = max(delayTime, 900000L)
        val request = OneTimeWorkRequest.Builder(StopVPNWorker::class.java)
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(activity).enqueue(request)
    }

    /**
     * Shows an error dialog that cannot be cancelled, and whose only button runs ExitAppAction.
     */
    fun showErrorDialog() {
        activity?.let { act ->
            val dialog = SettingsHelper.showBeautifulDialog(act)
            dialog.setTitleText(getString(R.string.error_title), 18, ContextCompat.getColor(act, R.color.black))
            dialog.setMessageText(
                getString(R.string.something_is_wrong_please_re_open_later),
                ContextCompat.getColor(act, R.color.black)
            )
            dialog.setDialogType(3)
            dialog.showDialog()
            dialog.hideNegativeButton()
            dialog.setPositiveAction(getString(R.string.global_ok), false, ExitAppAction(this))
            dialog.setCancelable(false)
        }
    }

    /**
     * Prefers the config the view model loaded and falls back to the copy saved in preferences.
     */
    fun getCurrentAccount(): AppConfig? {
        return viewModel.settingsStateLive.value?.adUnitConfig ?: getPrefs().getAdUnitConfig()
    }

    /**
     * Premium means remainingDays is greater than 0. When neither the loaded config nor the saved
     * one has a value, the result is false, and a value of 0 is also false.
     */
    fun hasPremium(): Boolean {
        val remainingDays = viewModel.settingsStateLive.value?.adUnitConfig?.remainingDays
            ?: getPrefs().getAdUnitConfig()?.remainingDays
            ?: return false
        return remainingDays > 0
    }

    /**
     * Returns the session time left in milliseconds, or 0. Callers read 0 as no usable time. The
     * result is also 0 when the account has unlimitedTime, when no session has started, when less
     * than 600000 ms is left, and, with no extra time, during the first 90000 ms of a session.
     */
    fun getRemainingTime(): Long {
        if (getCurrentAccount()?.unlimitedTime == true) return 0L

        val startTime = NumberUtils.orZero(getPrefs().getStartTime())
        val elapsed = System.currentTimeMillis() - startTime
        var total: Long = if (getPrefs().isRewardActive() == true) {
            NumberUtils.orZero(getCurrentAccount()?.rewardTime)
        } else {
            getCurrentAccount()?.freeTime ?: getString(R.string.activate).toLong()
        }
        val extraTime = NumberUtils.orZero(getPrefs().getExtraTime())
        if (extraTime > 0L) {
            total += extraTime
        }
        // Example with freeTime 3600000 and no extra time. Started 30 minutes ago gives remaining
        // 1800000, which is returned. Started 55 minutes ago gives 300000, which is under 600000,
        // so 0. Started 1 minute ago gives 3540000, which is above 3600000 - 90000 = 3510000, so
        // 0.
        if (startTime > 0L) {
            if (elapsed >= total) return 0L
            val remaining = total - elapsed
            if (remaining < 600000L) return 0L
            if (extraTime <= 0L && remaining > total - 90000) return 0L
            return remaining
        }
        return 0L
    }

    /**
     * Starts a fresh scan. It clears old notifications, replaces the ad manager, cancels the wait
     * timer and the stop worker, tears down any earlier attempt and then fills serverList. With
     * smartSort and no selected server, the list keeps its given order. With smartSort and a
     * selected server, it is sorted with ServerSortComparator, and without smartSort with
     * FallbackSortComparator. A null server list gives an empty scan.
     */
    fun startConnecting() {
        try {
            // cancelNotifications throws when there is no activity, so failures here are ignored
            // and the connect carries on.
            cancelNotifications()
        } catch (e: Exception) {
            // ignored
        }
        adManager?.state?.value = null
        adManager?.clear()
        adManager = AdManager(AzulApplication.getInstance(), getPrefs())
        waitTimer?.cancel()
        waitTimer = null
        cancelDisconnectWorker()
        viewModel.setConnectionStatus(ConnectionStatus.Connecting("v2ray"))
        disconnectAll("preStartConnecting")
        viewModel.isScanning = true
        connectProgress = 0
        serverList = ArrayList()
        viewModel.isScanning = true
        val account = getCurrentAccount()
        val servers: Collection<V2ray>
        if (account != null && account.smartSort == true) {
            if (viewModel.selectedServer.value == null) {
                servers = viewModel.servers.value?.toMutableList() ?: ArrayList()
            } else {
                val list = viewModel.servers.value
                servers = if (list == null) ArrayList() else list.toMutableList().sortedWith(ServerSortComparator(this))
            }
        } else {
            val list = viewModel.servers.value
            servers = if (list == null) ArrayList() else list.toMutableList().sortedWith(FallbackSortComparator(this))
        }
        serverList.addAll(servers)
        if (isFirstLoad) {
            // Orders servers by the first index at which their normalized name appears
            val firstIndexByName = LinkedHashMap<String?, Int>()
            // putIfAbsent keeps only the first index, so the second server that normalizes to the
            // same key keeps the index of the first. Servers without a name get no entry.
            serverList.forEachIndexed { index, server ->
                val name = server.name
                if (name != null) {
                    firstIndexByName.putIfAbsent(NameUtils.normalize(name), index)
                }
            }
            serverList = ArrayList(serverList.sortedWith(ServerOrderComparator(firstIndexByName)))
        }
        val size = serverList.size
        // The progress is set only for a non-empty list. With size 0 the division gives NaN, and
        // roundToInt throws on NaN.
        binding!!.pbConnect.max = serverList.size.toFloat()
        if (size > 0) {
            binding!!.pbConnect.progress = connectProgress.toFloat()
            val percentage = (connectProgress.toDouble() / serverList.size * 100).roundToInt()
            binding!!.pbConnect.labelText = "$percentage%"
        }
        startTestServer()
    }

    /**
     * Starts an app-open ad unless one has been shown or is loading. MobileAds is initialized
     * first, and InterstitialAdLoader carries the activity and ad unit id so it can go on once
     * initialization completes.
     */
    fun showAppOpenAd(activity: FragmentActivity, adUnitId: String) {
        if (isAdShown) return
        if (isAdLoading) return
        viewModel.isAdLoading.value = true
        MobileAds.initialize(activity, InterstitialAdLoader(activity, adUnitId, this))
    }

    /**
     * Moves the scan to its next server. If scanning has been stopped, it only tears down.
     * Otherwise it shows the wait panel, adds one to connectProgress, tears down the last attempt,
     * reports status 2 and launches NextCheckCoroutine. The job goes into viewModel.jobs, so
     * cancelJobs can stop it.
     */
    fun nextServer() {
        getPrefs().setActive(hasPremium())
        if (!viewModel.isScanning) {
            disconnectAll("nextCheck")
            return
        }
        binding!!.llWait.visibility = View.VISIBLE
        binding!!.pbConnect.visibility = View.VISIBLE
        binding!!.tvWait.text = getString(R.string.we_are_finding_the_best_server_for_you)
        connectProgress++
        binding!!.pbConnect.progress = connectProgress.toFloat()
        // Example: with 8 servers and connectProgress going from 2 to 3, the label is 3 / 8 * 100
        // = 37.5, rounded to 38%.
        val percentage = (connectProgress.toDouble() / serverList.size * 100).roundToInt()
        binding!!.pbConnect.labelText = "$percentage%"
        disconnectAll("nextCheck2")
        viewModel.setConnectionStatus(ConnectionStatus.Connecting("cisco"))
        serverCheckJob?.cancel()
        serverCheckJob = null
        viewModel.cancelJobs("nextCheck")
        StatusReporter.report(2, viewModel.repository)
        val job = viewModel.viewModelScope.launch { NextCheckCoroutine(this@MainFragment)() }
        viewModel.jobs.add(job)
    }

    /**
     * Turns the UI to the connected state and starts the session clock. It also stops the scan
     * jobs, tells V2RayVpnService to start its check, and updates the extra-time button, the promo
     * views, the consent request and the feedback prompt.
     */
    fun onConnected(serverType: String) {
        viewModel.isAdLoading.value = false
        viewModel.updateIp(false, false, true)
        binding!!.tvIp.text = getPrefs().getSelectedServer()?.ip.toString()
        viewModel.isScanning = false
        getPrefs().setActive(hasPremium())
        isAdLoading = false
        // remainingTime is what the countdown and the extra-time button use. Example: freeTime
        // 3600000, no extra time and a start 20 minutes ago give 2400000.
        val startTime = NumberUtils.orZero(getPrefs().getStartTime())
        val elapsed = System.currentTimeMillis() - startTime
        var total: Long = if (getPrefs().isRewardActive() == true) {
            NumberUtils.orZero(getCurrentAccount()?.rewardTime)
        } else {
            getCurrentAccount()?.freeTime ?: getString(R.string.activate).toLong()
        }
        val extraTime = NumberUtils.orZero(getPrefs().getExtraTime())
        if (extraTime > 0L) {
            total += extraTime
        }
        var remainingTime = total - elapsed
        // For a free user with a running session, the countdown resumes with the time left, and
        // only if that time has not run out. A new session clears extra time, starts the countdown
        // with the full reward or free duration, and schedules the stop worker. The start time is
        // written last, so scheduleServerCheck still sees 0 and uses the full duration as its
        // delay.
        if (!hasPremium()) {
            if (startTime > 0L) {
                if (elapsed < total) {
                    startConnectionTimer(remainingTime)
                }
            } else {
                getPrefs().setExtraTime(0L)
                val time: Long? = if (getPrefs().isRewardActive() == true) {
                    getCurrentAccount()?.rewardTime
                } else {
                    getCurrentAccount()?.freeTime ?: getString(R.string.activate).toLong()
                }
                startConnectionTimer(time ?: 0L)
                remainingTime = time ?: 0L
                scheduleServerCheck(false)
                getPrefs().setStartTime(System.currentTimeMillis())
            }
        } else {
            scheduleServerCheck(true)
        }
        if (!hasPremium()) {
            binding!!.llWait.visibility = View.VISIBLE
            binding!!.tvWait.text = getString(R.string.connected_message)
        } else {
            binding!!.llWait.visibility = View.GONE
        }
        getPrefs().setActive(true)
        // While isFirstConnect is true, each connect raises CONNECT_COUNT from 0, 1 or 2 by one.
        // The first connect that finds 3 sets IS_FIRST_CONNECT to false, which later allows the
        // feedback prompt.
        val connectCount = getPrefs().sharedPreferences.getInt("CONNECT_COUNT", 0)
        if (isFirstConnect) {
            val prefs = getPrefs()
            if (connectCount <= 2) {
                prefs.put(prefs.sharedPreferences, "CONNECT_COUNT", connectCount + 1)
            } else {
                prefs.put(prefs.sharedPreferences, "IS_FIRST_CONNECT", false)
            }
        }
        // Finished tells onStop and onDestroyView that the ad flow is over, so leaving the screen
        // resets the state instead of quitting the app.
        adManager?.state?.value = AdState.Finished
        wasConnected = true
        binding!!.pbConnect.visibility = View.GONE
        binding!!.tvConnectStatus.visibility = View.VISIBLE
        pingJob?.cancel()
        pingJob = null
        serverCheckJob?.cancel()
        serverCheckJob = null
        StatusReporter.report(1, viewModel.repository)
        viewModel.isScanning = false
        collapseBottomSheet()
        getPrefs().setConnected(true)
        // The "action" extra asks V2RayVpnService to begin its connection check.
        val intent = Intent(requireContext(), V2RayVpnService::class.java)
        intent.putExtra("action", "start_check")
        requireContext().startService(intent)
        binding!!.tvConnectStatus.text = getString(R.string.stop)
        binding!!.llConnectStatus.setBackgroundResource(R.drawable.bg_button_con)
        binding!!.tvStatus.text = getString(R.string.connected)
        binding!!.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_light_green_accent_700))
        binding!!.tvConnectStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
        binding!!.shadowView.setBackgroundClr(ContextCompat.getColor(requireContext(), R.color.app_color))
        binding!!.ivConnectStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.app_color), PorterDuff.Mode.SRC_IN)
        binding!!.layoutRipplepulse.updateStyle(ContextCompat.getColor(requireContext(), R.color.material_light_green_500), "0")
        binding!!.shadowView.setShadowColor(ContextCompat.getColor(requireContext(), R.color.material_light_green_500))

        if (serverType == "cisco") {
            binding!!.pbIp.visibility = View.GONE
            try {
                binding!!.tvIp.text = viewModel.selectedServer.value?.ip
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
        binding!!.bottomSheet.clCountry.visibility = View.GONE

        if (hasPremium()) {
            binding!!.bottomSheet.llTimer.visibility = View.GONE
            binding!!.bottomSheet.llPremiumBottom.visibility = View.VISIBLE
        } else {
            binding!!.bottomSheet.llTimer.visibility = View.VISIBLE
            binding!!.bottomSheet.llPremiumBottom.visibility = View.GONE
        }
        binding!!.clCountryRoot.visibility = View.VISIBLE

        // The extra-time button shows only when rewards are enabled and a reward is active. If the
        // delay is disabled, the button stays visible as it is. If the time left is at most the
        // cooldown (1800000 ms by default), the button is enabled. Otherwise AdWaitTimer runs for
        // the difference and the wait is shown as mm:ss. For example, 2400000 left minus 1800000
        // gives 600000, shown as 10:00.
        run extraTime@{
            val account = getCurrentAccount()
            if (account != null && account.rewardEnabled == true && getPrefs().isRewardActive() == true) {
                binding!!.bottomSheet.clBtn.visibility = View.VISIBLE
                val delayAccount = getCurrentAccount()
                if (delayAccount != null && delayAccount.extraTimeDelayEnabled == false) {
                    return@extraTime
                }
                val cooldown = getCurrentAccount()?.extraTimeDelay ?: 1800000L
                if (remainingTime <= cooldown) {
                    binding!!.bottomSheet.btnAddTime.isEnabled = true
                    binding!!.bottomSheet.btnAddTime.isActivated = true
                    return@extraTime
                }
                val millis = remainingTime - (getCurrentAccount()?.extraTimeDelay ?: 1800000L)
                premiumTimer?.cancel()
                val timer = AdWaitTimer(millis, this)
                premiumTimer = timer
                timer.start()
                val minutes = TimeUnit.MILLISECONDS.toMinutes(
                    remainingTime - (getCurrentAccount()?.extraTimeDelay ?: 1800000L)
                ) % TimeUnit.HOURS.toMinutes(1L)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(
                    remainingTime - (getCurrentAccount()?.extraTimeDelay ?: 1800000L)
                ) % TimeUnit.MINUTES.toSeconds(1L)
                val timeText = String.format("%02d:%02d", minutes, seconds)
                binding!!.bottomSheet.adWatch.text = getString(R.string.extra_time_will_be_available_in, timeText)
                binding!!.bottomSheet.btnAddTime.isEnabled = false
                binding!!.bottomSheet.btnAddTime.isActivated = false
                activity?.let { act ->
                    binding!!.bottomSheet.btnAddTime.backgroundTintList =
                        ContextCompat.getColorStateList(act, R.color.disabled_button_text_color)
                }
                return@extraTime
            }
            binding!!.bottomSheet.clBtn.visibility = View.GONE
        }

        // These two checks run after the block and override it. With extraTimeEnabled false, or
        // once any extra time has been granted, the button is hidden.
        if (getCurrentAccount()?.extraTimeEnabled == false) {
            binding!!.bottomSheet.clBtn.visibility = View.GONE
        }

        if (extraTime > 0L) {
            binding!!.bottomSheet.clBtn.visibility = View.GONE
        }

        val selectedServer = getPrefs().getSelectedServer()
        if (selectedServer != null) {
            ViewUtils.loadImage(binding!!.ivMainFlagRoot, selectedServer.flag)
            var name = selectedServer.name
            if (serverCount <= 24) {
                name = if (name != null) NameUtils.normalize(name) else null
            }
            binding!!.tvCurrentServerNameRoot.text = name
        }
        // Cleared here so that later scans keep the comparator order and skip the name grouping.
        isFirstLoad = false

        if (!hasPremium()) {
            val account = getCurrentAccount()
            if (account != null && account.showPremium == false) {
                binding!!.clPreDesc.visibility = View.GONE
                binding!!.ivOffer.visibility = View.GONE
                binding!!.lavPre.visibility = View.GONE
                binding!!.lavPre2.visibility = View.GONE
                binding!!.llSpeed.visibility = View.INVISIBLE
            } else {
                binding!!.clPreDesc.visibility = View.GONE
                binding!!.lavPre.visibility = View.VISIBLE
                binding!!.lavPre2.visibility = View.VISIBLE
                binding!!.llSpeed.visibility = View.INVISIBLE
                binding!!.ivOffer.visibility = View.GONE
            }
        } else {
            binding!!.ivOffer.visibility = View.GONE
            val account = getCurrentAccount()
            if (account != null && account.premiumTimerEnabled == false) {
                activity?.let {
                    WorkManager.getInstance(it).cancelAllWorkByTag("DISCONNECT_WORKER")
                    WorkManager.getInstance(it).cancelUniqueWork("DISCONNECT_WORKER")
                }
            }
        }
        viewModel.viewModelScope.launch { showUpdateDialog() }
        val configRes = viewModel.settingsStateLive.value
        if (configRes != null) {
            val config = configRes.adUnitConfig
            // Asks the UMP SDK to refresh consent information only when the config asks for it.
            // ConsentCallback handles success and ListResultListener handles failure.
            if (config != null && config.requestConsent == true) {
                activity?.let { act ->
                    val params = ConsentRequestParameters.Builder().build()
                    UserMessagingPlatform.getConsentInformation(act).requestConsentInfoUpdate(
                        act, params, ConsentCallback(act, 3), ListResultListener<Any>()
                    )
                }
            }
        }
        val account = getCurrentAccount()
        // The feedback prompt needs feedbackEnabled, IS_FIRST_CONNECT already false (set after
        // enough connects), no earlier prompt, and ACCEPT_POLICY false.
        if (account != null && account.feedbackEnabled == true) {
            val isFirstTime = getPrefs().sharedPreferences.getBoolean("IS_FIRST_CONNECT", true)
            if (!isFirstTime
                && !getPrefs().sharedPreferences.getBoolean("IS_SHOW_FEEDBACK", false)
                && !getPrefs().sharedPreferences.getBoolean("ACCEPT_POLICY", false)
            ) {
                activity?.let { act ->
                    val dialog = SettingsHelper.showBeautifulDialog(act)
                    dialog.setTitleText(getString(R.string.your_feedback), 18, ContextCompat.getColor(act, R.color.black))
                    dialog.setMessageText(getString(R.string.are_you_enjoying_this_app), ContextCompat.getColor(act, R.color.black))
                    dialog.setDialogType(2)
                    dialog.showDialog()
                    dialog.setPositiveAction(getString(R.string.yes).uppercase(Locale.ROOT), true, ReviewDialogAction(this, act))
                    dialog.setNegativeAction(getString(R.string.no).uppercase(Locale.ROOT), true, ClearSettingsAction(this))
                }
            }
        }
    }

    /**
     * Turns the UI to the disconnected state. While a scan is running, it stops after clearing the
     * ad flags, so the teardowns between servers leave the wait and progress views in place.
     */
    fun onDisconnected() {
        viewModel.setAppOpenPending(false)
        viewModel.isAdLoading.value = false

        if (viewModel.isScanning) return
        isPendingConnect = false
        binding!!.llWait.visibility = View.GONE
        binding!!.pbConnect.visibility = View.GONE
        binding!!.tvConnectStatus.visibility = View.VISIBLE
        if (!isFirstLoad) {
            viewModel.filterKey = ""
        }
        getPrefs().setConnected(false)

        // Triggers a single reconnect attempt after an established connection drops. The flag is
        // cleared first, checks are paused, and reconnectAfterDisconnect runs 500 ms later.
        if (wasConnected) {
            wasConnected = false
            viewModel.setChecksPaused(true)
            DelayUtils.launchDelayed(viewModel, 500L) { reconnectAfterDisconnect() }
        }

        binding!!.tvStatus.text = getString(R.string.disconnect)
        binding!!.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_red_600))
        binding!!.tvConnectStatus.text = getString(R.string.start)
        binding!!.llConnectStatus.setBackgroundResource(R.drawable.bg_button_dis)
        binding!!.layoutRipplepulse.updateStyle(ContextCompat.getColor(requireContext(), R.color.app_color2), "1")
        binding!!.tvConnectStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color2))
        binding!!.shadowView.setBackgroundClr(ContextCompat.getColor(requireContext(), R.color.app_color2))
        binding!!.ivConnectStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.app_color2), PorterDuff.Mode.SRC_IN)
        binding!!.shadowView.setShadowColor(ContextCompat.getColor(requireContext(), R.color.app_color2))

        binding!!.bottomSheet.clCountry.visibility = View.VISIBLE
        binding!!.bottomSheet.llTimer.visibility = View.GONE
        binding!!.bottomSheet.llPremiumBottom.visibility = View.GONE
        binding!!.clCountryRoot.visibility = View.GONE

        // For free users the premium promo is shown unless showPremium is false. The offer image
        // appears only when the account has an offer, and the early returns keep that choice.
        // Premium users reach the last line, which hides the offer.
        if (!hasPremium()) {
            val account = getCurrentAccount()
            if (account != null && account.showPremium == false) {
                binding!!.clPreDesc.visibility = View.GONE
                binding!!.ivOffer.visibility = View.GONE
                binding!!.lavPre.visibility = View.GONE
                binding!!.lavPre2.visibility = View.GONE
                binding!!.llSpeed.visibility = View.INVISIBLE
                return
            }
            binding!!.clPreDesc.visibility = View.VISIBLE
            binding!!.lavPre.visibility = View.GONE
            binding!!.lavPre2.visibility = View.GONE
            binding!!.llSpeed.visibility = View.INVISIBLE
            if (getCurrentAccount()?.offer != null) {
                binding!!.ivOffer.visibility = View.VISIBLE
                return
            }
        }
        binding!!.ivOffer.visibility = View.GONE
    }

    /**
     * StringBuilder.append writes the text "null" for a missing Telegram handle or link, so the
     * dialog still opens. The button copies the link through CopyToClipboardAction.
     */
    fun showSupportDialog() {
        val message = StringBuilder()
            .append(getString(R.string.error_support)).append("\n")
            .append(getCurrentAccount()?.supportTelegram).append("\n\n")
            .append(getString(R.string.full_link)).append("\n")
            .append(getCurrentAccount()?.supportLink)

        activity?.let { act ->
            val dialog = SettingsHelper.showBeautifulDialog(act)
            dialog.setTitleText(getString(R.string.error_title), 18, ContextCompat.getColor(act, R.color.black))
            dialog.setMessageText(message.toString(), ContextCompat.getColor(act, R.color.black))
            dialog.setDialogType(4)
            dialog.hideNegativeButton()
            dialog.showDialog()
            dialog.setPositiveAction(getString(R.string.cipy_link), true, CopyToClipboardAction(act, this))
        }
    }

    /**
     * Decides whether a Connected status goes straight on or waits for an ad. A Failed ad state, a
     * Requested state or a FullConnected status skips to the end, which resets and clears the ad
     * manager. Otherwise a shown ad, time left or premium leads to launchConnect. A free user with
     * no time left gets the ad flow: the state is set to Requested, preConnectedTimer starts and
     * the WaitCountdownTimer starts.
     */
    fun handleConnected(status: ConnectionStatus.Connected, fromNotification: Boolean?) {
        if (status.type == "cisco") {
            binding!!.pbIp.visibility = View.GONE
            try {
                binding!!.tvIp.text = viewModel.selectedServer.value?.ip
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        if (adManager?.state?.value != AdState.Failed) {
            if (adManager?.state?.value != AdState.Requested
                && viewModel.connectionStatus.value !is ConnectionStatus.FullConnected
            ) {
                binding!!.llWait.visibility = View.VISIBLE
                binding!!.pbConnect.visibility = View.VISIBLE
                val size = serverList.size
                if (size > 0) {
                    val total = size.toFloat()
                    // Example: with 10 servers the bar shows 6 (60%), so the connect step appears
                    // nearly done while the ad is decided.
                    val progress = total - 4
                    binding!!.pbConnect.progress = progress
                    val percentage = (progress / total * 100).roundToInt()
                    binding!!.pbConnect.labelText = "$percentage%"
                    binding!!.tvWait.text = getString(R.string.please_wait)
                }

                if (isAdShown) {
                    // Coming from the notification, the connected UI is applied at once with an
                    // empty type. Other callers go through launchConnect.
                    if (fromNotification == true) onConnected("") else launchConnect(status)
                    return
                }

                if (getRemainingTime() != 0L) {
                    launchConnect(status)
                    return
                }

                if (hasPremium()) {
                    launchConnect(status)
                    return
                }

                if (binding!!.llWait.visibility == View.VISIBLE) {
                    binding!!.llWait.visibility = View.VISIBLE
                    binding!!.pbConnect.visibility = View.VISIBLE
                    binding!!.tvWait.text = getString(R.string.please_wait)
                    // Example: with 10 servers the bar moves to 8 (80%) before the ad is
                    // requested.
                    val progress = serverList.size - 2
                    binding!!.pbConnect.progress = progress.toFloat()
                    val percentage = (progress.toDouble() / serverList.size * 100).roundToInt()
                    binding!!.pbConnect.labelText = "$percentage%"
                }

                adManager?.state?.value = AdState.Requested
                viewModel.viewModelScope.launch { preConnectedTimer(this@MainFragment, fromNotification, status) }

                binding!!.llWait.visibility = View.VISIBLE
                try {
                    binding!!.tvWait.text = getString(R.string.wait_message, 50)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }

                // Only one WaitCountdownTimer may exist. A second Connected status while one runs
                // adds nothing.
                val timer = waitTimer
                if (timer != null) {
                    return
                }
                timer?.cancel()
                val newTimer = WaitCountdownTimer(this, fromNotification, status)
                waitTimer = newTimer
                newTimer.start()
                return
            }
        }
        adManager?.state?.value = null
        adManager?.clear()
    }

    /**
     * Cancels the previous countdown first, so only one TimeLeftTimer updates the screen.
     */
    fun startConnectionTimer(millis: Long) {
        updateTimer?.cancel()
        val timer = TimeLeftTimer(millis, this)
        updateTimer = timer
        timer.start()
    }

    /**
     * Resets the test result, removes the old result observer, tears down and starts the server
     * test. The launched call goes to the startTestServer overload that takes the holder, not to
     * this method. Its job is stored in both viewModel.jobs and serverCheckJob, so either cancel
     * path stops it.
     */
    fun startTestServer() {
        viewModel.result.value = null
        serverObserver?.let { viewModel.result.removeObserver(it) }
        val result = Holder<Any?>()
        viewModel.cancelJobs("startTestServer")
        disconnectAll("startTestServer")
        viewModel.isScanning = true
        viewModel.setConnectionStatus(ConnectionStatus.Connecting("cisco"))
        getPrefs().setActive(true)
        val job = viewModel.viewModelScope.launch { startTestServer(result) }
        viewModel.jobs.add(job)
        serverCheckJob = job
    }

    /**
     * Opens the support chat as a Telegram resolve link when a handle is set, and falls back to
     * supportLink. If neither can be opened, for example when no app handles the intent or a null
     * link makes Uri.parse throw, it shows showSupportDialog.
     */
    fun openSupport() {
        try {
            val telegram = getCurrentAccount()?.supportTelegram
            if (telegram == null || telegram.length == 0) {
                try {
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(getCurrentAccount()?.supportLink)))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    showSupportDialog()
                }
                return
            }
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=$telegram")))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            try {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(getCurrentAccount()?.supportLink)))
            } catch (e2: Exception) {
                ErrorLogger.log(e2)
                showSupportDialog()
            }
        }
    }

    /**
     * Handles a user disconnect. It marks the disconnect as the user's, clears the test result,
     * stops the VPN for every type except "cisco", and logs the disconnect 500 ms later. It then
     * replaces the ad manager, cancels the wait timer and the stop worker, tears down and resets
     * the scan, and sets status Disconnected.
     */
    fun disconnect() {
        viewModel.isUserDisconnect.value = true
        viewModel.result.value = null

        val serverType = viewModel.selectedServer.value?.type
        if (serverType == "cisco".lowercase(Locale.ROOT)) {
            activity as MainAzulActivity
        } else {
            PortUtil.stopVpn(AzulApplication.getInstance())
        }

        DelayUtils.launchDelayed(viewModel, 500L) { logUserDisconnect() }
        getPrefs().setActive(false)
        adManager?.state?.value = null
        adManager?.clear()
        adManager = AdManager(AzulApplication.getInstance(), getPrefs())
        waitTimer?.cancel()
        waitTimer = null
        cancelDisconnectWorker()
        disconnectAll("userDisconnect")
        connectProgress = 0
        serverList = ArrayList()
        viewModel.isScanning = false
        viewModel.setConnectionStatus(ConnectionStatus.Disconnected("v2ray"))
    }

    /**
     * Leaving the view while the connect ad is still open or in progress ends the app. With the
     * state Shown or any other state but Finished, it tears down, saves the premium flag as
     * active, and exits the process. A null or Dismissed state does nothing. Finished is reset to
     * null with postValue, which applies on the main thread later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (adManager?.state?.value == null) return
        if (adManager?.state?.value == AdState.Dismissed) return
        if (adManager?.state?.value == AdState.Shown) {
            disconnectAll("onDestroyView")
            getPrefs().setActive(hasPremium())
            activity?.finishAffinity()
            System.exit(0)
            activity?.finish()
            return
        }
        if (adManager?.state?.value != AdState.Finished) {
            disconnectAll("onDestroyView2")
            getPrefs().setActive(hasPremium())
            activity?.finishAffinity()
            System.exit(0)
            activity?.finish()
        }
        if (adManager?.state?.value == AdState.Finished) {
            adManager?.state?.postValue(null)
        }
    }

    /**
     * When the saved state says disconnected, the UI is reset unless the config sets resetOnResume
     * to false. The first resume reloads the config only when there is a server error and no full
     * connection. Every later resume reloads it, with an ad unless the last ad flow finished.
     */
    override fun onResume() {
        super.onResume()
        if (getPrefs().isConnected() == false) {
            val config = getPrefs().getAdUnitConfig()
            if (config == null || config.resetOnResume != false) {
                onDisconnected()
            }
        }
        if (hasResumed) {
            binding!!.bottomSheet.pbCurrentConfig.visibility = View.VISIBLE
            viewModel.withAd = adManager?.state?.value != AdState.Finished
            viewModel.loadConfig("callC")
        } else if (viewModel.connectionStatus.value !is ConnectionStatus.FullConnected
            && viewModel.serverErrorEvent.value != null
        ) {
            binding!!.bottomSheet.pbCurrentConfig.visibility = View.VISIBLE
            viewModel.withAd = adManager?.state?.value != AdState.Finished
            viewModel.loadConfig("onResume")
        }
        hasResumed = true
    }

    /**
     * Follows the same ad-state rules as onDestroyView. Stopping the screen while an ad is open or
     * pending ends the process, and a Finished state is reset to null.
     */
    override fun onStop() {
        super.onStop()
        if (adManager?.state?.value == null) return
        if (adManager?.state?.value == AdState.Dismissed) return
        if (adManager?.state?.value == AdState.Shown) {
            disconnectAll("onStop")
            getPrefs().setActive(hasPremium())
            activity?.finishAffinity()
            System.exit(0)
            activity?.finish()
            return
        }
        if (adManager?.state?.value != AdState.Finished) {
            disconnectAll("onStop2")
            getPrefs().setActive(hasPremium())
            activity?.finishAffinity()
            System.exit(0)
            activity?.finish()
        }
        if (adManager?.state?.value == AdState.Finished) {
            adManager?.state?.postValue(null)
        }
    }

    /**
     * Sets up the screen and brings back the saved session. It binds the click handlers with their
     * debounce times, builds the server adapter and ends a free session whose time ran out. It
     * then restores the connected or disconnected status, registers the LiveData observers and
     * either shows the plan or starts a check-in or an app-open ad.
     */
    override fun initViews() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed = BackPressCallback(this))
        // The preference value is cut to its first 6 characters for the version label.
        var version = getPrefs().sharedPreferences.getString("BASE_V", "1044doklksliaajppprrr")
        if (version != null) {
            if (version.length >= 6) {
                version = version.substring(0, 6)
            }
            binding!!.bottomSheet.tvVersion.text = "version: 37.1044do ($version)"
        } else {
            binding!!.bottomSheet.tvVersion.text = "version: 37.1044do"
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.bottomSheet.rootBottomSheet)
        binding!!.ivMenu.setOnClickListener(ClickDispatcher(0, this))

        // Only an explicit false hides the bottom sheet. True and null both show it.
        if (getCurrentAccount()?.bottomSheetEnabled == true) {
            binding!!.bottomSheet.rootBottomSheet.visibility = View.VISIBLE
        } else if (getCurrentAccount()?.bottomSheetEnabled == false) {
            binding!!.bottomSheet.rootBottomSheet.visibility = View.GONE
        } else {
            binding!!.bottomSheet.rootBottomSheet.visibility = View.VISIBLE
        }

        binding!!.cbConnectType.isChecked = true
        binding!!.cbConnectType.setOnCheckedChangeListener(NoOpCheckedListener())
        binding!!.ivSupport.setOnClickListener(ClickDispatcher(1, this))

        binding!!.bottomSheet.btnUpdate.setOnClickListener(DebouncedClickListener(2500L, ShowPendingConfigAction(this)))
        ViewUtils.setSafeClickListener(binding!!.bottomSheet.llHeader, ToggleBottomSheetAction(this))
        ViewUtils.setSafeClickListener(binding!!.clCountryRoot, ToggleBottomSheetFallbackAction(this))

        val ripple = binding!!.layoutRipplepulse
        // The running flag keeps the pulse animation from starting twice when the view is built
        // again.
        if (!ripple.running) {
            ripple.pulseView.visibility = View.VISIBLE
            ripple.animatorSet.start()
            ripple.running = true
        }

        binding!!.layoutRipplepulse.setOnClickListener(DebouncedClickListener(1000L, ConnectButtonAction(this)))
        binding!!.llSpeed.setOnClickListener(NoOpClickListener())

        binding!!.bottomSheet.btnAddTime.setOnClickListener(DebouncedClickListener(2000L, AdsSetupLambda(this)))
        binding!!.btnPremium.setOnClickListener(ClickDispatcher(2, this))
        binding!!.btnReCharge.setOnClickListener(ClickDispatcher(3, this))
        binding!!.ivOffer.setOnClickListener(ClickDispatcher(4, this))
        bottomSheetBehavior.addBottomSheetCallback(SheetStateCallback(this))

        val adapter = V2rayAdapter(getPrefs())
        serverAdapter = adapter
        binding!!.bottomSheet.rvServers.adapter = adapter
        binding!!.bottomSheet.rvServers.setHasFixedSize(false)
        adapter.setItems(viewModel.serverGroups.value)
        adapter.onChildClick = ServerChangeHandler(this)
        adapter.onParentClick = FilterServersAction(this)

        binding!!.bottomSheet.pbCurrentConfig.visibility = View.VISIBLE
        lifecycle.addObserver(lifecycleObserver)

        val startTime = NumberUtils.orZero(getPrefs().getStartTime())
        val elapsed = System.currentTimeMillis() - startTime
        val duration: Long = if (getPrefs().isRewardActive() == true) {
            NumberUtils.orZero(getCurrentAccount()?.rewardTime)
        } else {
            getCurrentAccount()?.freeTime ?: getString(R.string.activate).toLong()
        }
        val extraDuration = NumberUtils.orZero(getPrefs().getExtraTime())
        val totalDuration = if (extraDuration > 0L) duration + extraDuration else duration

        // A free session past its total time is ended at startup, and its start time, extra time,
        // connected flag and selected server are cleared. Example: freeTime 3600000, no extra time
        // and a start 70 minutes ago give elapsed 4200000, which is at least 3600000, so the
        // session is ended.
        if (!hasPremium() && startTime > 0L && elapsed >= totalDuration) {
            disconnect()
            getPrefs().setStartTime(0L)
            getPrefs().setExtraTime(0L)
            getPrefs().setConnected(false)
            getPrefs().setSelectedServer(null)
        }

        // A saved connection is restored as FullConnected, using the type of the saved server
        // config. Otherwise the status becomes Disconnected unless the account sets restoreStatus.
        if (getPrefs().isConnected() == true) {
            wasConnected = true
            getPrefs().setActive(true)
            binding!!.pbIp.visibility = View.VISIBLE
            viewModel.updateIp(false, false, true)
            binding!!.ivOffer.visibility = View.GONE
            viewModel.setConnectionStatus(ConnectionStatus.FullConnected(getPrefs().getServerConfig()?.type.toString()))
        } else {
            val account = getCurrentAccount()
            if (account == null || account.restoreStatus != true) {
                viewModel.setConnectionStatus(ConnectionStatus.Disconnected(""))
            }
            getPrefs().setActive(false)
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again by the next initViews.
        observe(viewLifecycleOwner, viewModel.serverGroups, ServerListUpdater(this))
        observe(viewLifecycleOwner, viewModel.pendingEvent, MaxUsageDialogHandler(this))
        observe(viewLifecycleOwner, viewModel.selectedState, ConfigLoadingHandler(this))
        observe(viewLifecycleOwner, viewModel.connectionStatus, ConnectionStateObserver(this))
        observe(viewLifecycleOwner, viewModel.infoEvent, ProgressUpdateAction(this))
        observe(viewLifecycleOwner, viewModel.result, ConnectionStateAction(this))
        observe(viewLifecycleOwner, viewModel.statusLive,
            AppOpenAdObserver(1, this, MainFragment::class.java, "onCheckIn", "onCheckIn(Lazul/network/models/check/CheckIn;)V", 0))
        observe(viewLifecycleOwner, viewModel.selectedServer,
            AccountStatusUpdater(1, this, MainFragment::class.java, "onSelectedServer",
                "onSelectedServer(Lazul/network/models/config/V2ray;)V", 0))
        observe(viewLifecycleOwner, viewModel.dialogState,
            PlanProgressReference(1, this, MainFragment::class.java, "onGetPlan",
                "onGetPlan(Lazul/network/models/config/GetPlanRes;)V", 0))
        observe(viewLifecycleOwner, viewModel.settingsStateLive,
            ProfileStateHandler(1, this, MainFragment::class.java, "onAppConfig",
                "onAppConfig(Lazul/network/models/config/GetConfigRes;)V", 0))
        observe(viewLifecycleOwner, viewModel.exceptionStateLive,
            ErrorDialogHandler(1, this, MainFragment::class.java, "onCheckPing", "onCheckPing(Ljava/lang/Throwable;)V", 0))
        observe(viewLifecycleOwner, viewModel.eventState, DeviceResponseCallback(this))
        observe(viewLifecycleOwner, viewModel.serverErrorEvent, FragmentErrorCallback(this))
        observe(viewLifecycleOwner, NotificationService.baseUrlHolder, FragmentStringCallback(this))

        if (hasPremium()) {
            binding!!.clPremium.visibility = View.GONE
            binding!!.clPlan.visibility = View.VISIBLE
            binding!!.ivOffer.visibility = View.GONE
            binding!!.llSpeed.visibility = View.INVISIBLE
            viewModel.loadSubscription()
            updateSubscriptionInfo()
            val premiumDays = getCurrentAccount()?.remainingDays
            // The recharge button is hidden at 10 or more premium days and shown below that or
            // when the count is missing.
            if (premiumDays != null && premiumDays >= 10) {
                binding!!.btnReCharge.visibility = View.GONE
            } else {
                binding!!.btnReCharge.visibility = View.VISIBLE
            }
        } else {
            viewModel.isPremium = false
            if (getPrefs().isConnected() != true) {
                val model = viewModel
                // The check-in runs only for a free user who is not connected.
                // EmptyExceptionHandler is its exception handler.
                model.viewModelScope.launch(EmptyExceptionHandler(CoroutineExceptionHandler.Key)) { GetCheckInCoroutine(model)() }
            } else {
                val account = getCurrentAccount()
                if (account != null && account.rewardEnabled == true) {
                    val adAccount = getCurrentAccount()
                    // A free user who is already connected with rewards enabled gets an app-open
                    // ad unless showAppOpenAd is false. Checks are paused meanwhile, and isAdShown
                    // stops handleConnected from requesting another ad.
                    if (adAccount == null || adAccount.showAppOpenAd != false) {
                        viewModel.setAppOpenPending(true)
                        viewModel.setChecksPaused(true)
                        activity?.let { showAppOpenAd(it, getString(R.string.interstitial_appopen_id)) }
                        isAdShown = true
                    }
                }
            }
            binding!!.clPlan.visibility = View.GONE
            binding!!.llSpeed.visibility = View.INVISIBLE
        }

        if (getCurrentAccount()?.showPremium == false) {
            binding!!.clPremium.visibility = View.GONE
            binding!!.llSpeed.visibility = View.INVISIBLE
        }

        val job = viewModel.viewModelScope.launch { onCreated() }
        viewModel.jobs.add(job)
        cancelNotifications()
    }

    /**
     * Does nothing while a connection is being set up. When the network returns, servers are
     * loaded if there are none yet. If the second flag is set, the connection state is reset and
     * onNetworkAvailableCoroutine runs. Both happen only while nothing is loading. Losing the
     * network shows the Wi-Fi warning.
     */
    override fun onConnectivityChanged(isAvailable: Pair<Boolean, Boolean>) {
        if (viewModel.connectionStatus.value is ConnectionStatus.Connecting) return
        val available = isAvailable.first
        isNetworkAvailable = available
        if (available) {
            binding!!.llWifi.visibility = View.GONE
            if (viewModel.servers.value == null && !viewModel.isLoading) {
                viewModel.loadServers(getPrefs().isConnected())
            } else if (isAvailable.second && !viewModel.isLoading) {
                wasConnected = false
                disconnectAll("onNetworkAvailable")
                viewModel.viewModelScope.launch { onNetworkAvailableCoroutine() }
            }
        } else {
            binding!!.llWifi.visibility = View.VISIBLE
        }
    }

    /**
     * The AdPassCoroutine job is tracked in viewModel.jobs and in connectJob, so a teardown can
     * cancel it.
     */
    fun launchConnect(status: ConnectionStatus.Connected) {
        val job = viewModel.viewModelScope.launch { AdPassCoroutine(this@MainFragment, status)() }
        viewModel.jobs.add(job)
        connectJob = job
    }

    /**
     * Work tagged or uniquely named DISCONNECT_WORKER is cancelled only when getRemainingTime is
     * 0. While time remains, it is kept.
     */
    fun cancelDisconnectWorker() {
        if (getRemainingTime() == 0L) {
            activity?.let {
                WorkManager.getInstance(it).cancelAllWorkByTag("DISCONNECT_WORKER")
                WorkManager.getInstance(it).cancelUniqueWork("DISCONNECT_WORKER")
            }
        }
    }

    /**
     * Removes notifications 20, 21, 27 and 28, where 27 is the one from showTimeLimitNotification.
     * With no activity the cast throws, which is why startConnecting wraps this call.
     */
    fun cancelNotifications() {
        val notificationManager = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(20)
        notificationManager.cancel(21)
        notificationManager.cancel(27)
        notificationManager.cancel(28)
    }

    /**
     * Initializes MobileAds with the application context. InitCompleteListener carries the config,
     * activity and connect arguments so it can load the interstitial once initialization
     * completes.
     */
    fun loadInterstitial(
        activity: FragmentActivity,
        fromNotification: Boolean?,
        status: ConnectionStatus.Connected,
        config: AppConfig?,
        isRetry: Boolean?
    ) {
        MobileAds.initialize(
            AzulApplication.getInstance(),
            InitCompleteListener(this, config, activity, isRetry, fromNotification, status)
        )
    }

    /**
     * Cancels all three countdowns so that no tick runs against a destroyed fragment. The fields
     * are cleared so that later code creates new timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        waitTimer?.cancel()
        updateTimer?.cancel()
        premiumTimer?.cancel()
        waitTimer = null
        updateTimer = null
        premiumTimer = null
    }

    override fun onPause() {
        super.onPause()
    }
}
