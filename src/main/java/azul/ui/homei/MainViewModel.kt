/*
 * Holds the main screen's state for a VPN client as LiveData: the server list, its grouped form
 * for the picker, the chosen server, the connection state, and the results of config, account and
 * device requests. load starts a refresh that may read local data, fetches usage, logs in, picks a
 * connection path from the stored connectMode and starts API setup, mostly as viewModelScope
 * coroutines with their own exception handlers. applyConfigs orders and filters a fetched list,
 * then selectConfig marks one server active, saves it and prepares data for its type. Counters
 * such as retryCount and refreshCount, and guard flags such as tokenInProgress and requestPending,
 * are shared with the coroutine functions and handlers that receive this model.
 */
package azul.ui.homei

import device.ActiveDeviceRequest
import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.base.decryptWithAppName
import azul.checker.CrashReporter
import azul.checker.SingleEventLiveData
import azul.checker.WhitespaceDigitStripper
import azul.dialog.V2rayAdapterModel
import azul.dialog.V2rayItem
import azul.network.base.NetworkLoading
import azul.network.repositories.AuthRepository
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.database.ServerRepository
import azul.storage.sharedpreferences.PreferenceStore
import azul.AzulInjectable
import config.ConfigResponse
import config.ServerConfigRequest
import model.ServerConfig
import checkin.CheckIn
import config.LoadingState
import device.ActiveDeviceResponse
import ipinfo.ConfigResult2
import auth.AuthResult
import android.content.IntentFilter
import android.content.Context
import device.DeviceRequest
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(
    val application: Application,
    val preferences: PreferenceStore,
    val configRepository: ConfigRepositoryBase,
    val authRepository: AuthRepository,
    val database: ServerRepository
) : BaseViewModel() {

    private val _configs = MutableLiveData<List<ServerConfig>?>()
    val configs: LiveData<List<ServerConfig>?> = _configs
    private val _groups = MutableLiveData<ArrayList<V2rayItem>?>()
    val groups: LiveData<ArrayList<V2rayItem>?> = _groups
    /**
     * These getters return the same MutableLiveData objects that back groups, configs and
     * currentConfig, so a write through them reaches observers of the read-only properties too.
     */
    val groupsState: MutableLiveData<ArrayList<V2rayItem>?> get() = _groups
    val configsState: MutableLiveData<List<ServerConfig>?> get() = _configs
    val currentConfigState: MutableLiveData<ServerConfig?> get() = _currentConfig
    /** Ids of the servers dropped from the list while trying them. */
    val ipState = ArrayList<Int>()

    private val _selected = MutableLiveData<ServerConfig?>()
    val selected: LiveData<ServerConfig?> = _selected
    val configSource: ConfigRepositoryBase = configRepository
    private val allConfigs = mutableListOf<ServerConfig>()

    private val _currentConfig = MutableLiveData<ServerConfig?>()
    val currentConfig: LiveData<ServerConfig?> = _currentConfig

    val pendingEvent = SingleEventLiveData<Boolean?>()
    val pendingEventLive: LiveData<Boolean?> = pendingEvent

    val statusEvent = SingleEventLiveData<CheckIn>()
    val statusLive: LiveData<CheckIn> = statusEvent

    val infoEvent = MutableLiveData<ConfigResult2?>()
    val infoEventLive: LiveData<ConfigResult2?> = infoEvent

    private val _connectionState = MutableLiveData<ConnectionState>()

    /** Whether the VPN service started with the selected server; VpnBroadcastReceiver sets it. */
    val result = MutableLiveData<Boolean?>()

    /** The loading state of the server-list request. */
    val selectedState = MutableLiveData<NetworkLoading>()
    val connectionStateLive: LiveData<ConnectionState> = _connectionState

    val loadEvent = SingleEventLiveData<Any>()
    val loadEventLive: LiveData<Any> = loadEvent

    val serverErrorEvent = SingleEventLiveData<Throwable>()

    val messagesState = MutableLiveData<Boolean?>()

    val dialogState = MutableLiveData<LoadingState>()
    val dialogStateLive: LiveData<LoadingState> = dialogState

    val settingsState = MutableLiveData<ConfigResponse>()
    val settingsStateLive: LiveData<ConfigResponse> = settingsState

    val exceptionState = MutableLiveData<Throwable>()
    val exceptionStateLive: LiveData<Throwable> = exceptionState

    val sortedState = MutableLiveData<AuthResult>()
    val sorted: LiveData<AuthResult> = sortedState

    val resultState = MutableLiveData<ServerConfigRequest?>()

    val eventState = MutableLiveData<ActiveDeviceResponse?>()

    val logState = MutableLiveData<Boolean>()
    val log: LiveData<Boolean> = logState

    private val _noticeState = MutableLiveData<Any>()
    val notice: LiveData<Any> = _noticeState

    /**
     * Set by selectConfig to item?.name.toString(), so a null item stores the text "null".
     * applyConfigs uses it to pick the same server again after a reload; the starting "" matches
     * no name, so the first server wins.
     */
    private var selectedName: String? = ""

    var enabled = true

    val tokenState = MutableLiveData<Boolean?>()

    val connectedState = MutableLiveData<Boolean?>()

    init {
        MutableLiveData<Any>()
        ArrayList<Any>()
        // When no token is stored, a random UUID is written under the key "token_t" before
        // anything else runs.
        val token = preferences.getToken()
        if (token.isNullOrEmpty()) {
            preferences.put(preferences.sharedPreferences, "token_t", UUID.randomUUID().toString())
        }
    }

    var initialized = true

    var shuffledItems: ArrayList<ServerConfig> = ArrayList()

    var lastSearch = ""
    var lastName = ""

    /**
     * Built with this model so broadcasts it hears can update the model's LiveData; it only
     * receives them after startListenBroadcast registers it.
     */
    private val callback = VpnBroadcastReceiver(this)

    var requestPending = false
    var retryCount = 0

    var refreshCount = 0

    private var job: Job? = null

    var loading2 = false
    var tokenInProgress = false
    var isRunning = false

    // The names the main screen reads these by.
    val connectionStatus: LiveData<ConnectionState> get() = connectionStateLive
    /**
     * These aliases forward to the real members without adding behaviour, so a change to the
     * target method changes the alias too.
     */
    fun setConnectionStatus(state: ConnectionState) = setConnectionState(state)
    val selectedServer: LiveData<ServerConfig?> get() = currentConfig
    val servers: LiveData<List<ServerConfig>?> get() = configs
    val serverGroups: LiveData<ArrayList<V2rayItem>?> get() = groups
    val repository: ConfigRepositoryBase get() = configRepository
    fun selectServer(item: ServerConfig?, connected: Boolean?, markConnected: Boolean?, name: String) = selectConfig(item, connected, markConnected, name)
    fun updateIp(clear: Boolean, signed: Boolean?, isReconnect: Boolean) = connectByMode(clear, signed, isReconnect)
    fun loadConfig(tag: String?) = startMonitoring(tag)
    fun loadServers(signed: Boolean) = load(signed)
    /**
     * Only an explicit true counts, so a null loading value reads as not loading.
     */
    val isLoading: Boolean get() = loading.value == true
    val ipResponse: LiveData<ConfigResult2?> get() = infoEventLive
    val configResult: LiveData<ConfigResponse> get() = settingsStateLive

    /** True while the main screen tries the servers one after another. */
    var isScanning = false
    /** Whether the next config load comes with an ad. */
    var withAd = false
    var filterKey = ""
    var isPremium = false
    val isAdLoading = MutableLiveData<Boolean>()
    /** Whether the user, not the app, ended the last connection. */
    val isUserDisconnect = MutableLiveData<Boolean>()
    private var checksPaused = false
    private var appOpenPending = false

    fun setChecksPaused(paused: Boolean) {
        checksPaused = paused
    }

    fun setAppOpenPending(pending: Boolean) {
        appOpenPending = pending
    }

    /** Loads the plan of the account. */
    fun loadSubscription() {
        // A failure in the plan request goes to LoginExceptionHandler instead of the scope.
        viewModelScope.launch(LoginExceptionHandler(this)) { getPlanCoroutine(this@MainViewModel) }
    }
    var autoConnect = false
    private var lastActionTime = 0L
    var itemIndex = 0
    var selectionLocked = false
    var pinCheckJob: Job? = null
    var checkJob: Job? = null

    companion object {
        @JvmStatic
        fun getInstallerName(model: MainViewModel): String {
            val context = model.application
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val source = context.packageManager.getInstallSourceInfo(context.packageName)
                    source.installingPackageName ?: "Unknown"
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(context.packageName) ?: "Unknown"
                }
            } catch (e: Exception) {
                "Unknown"
            }
        }

        @JvmStatic
        fun handleError(model: MainViewModel, error: Throwable) {
            // Errors are handled only while the state is Disconnected; in any other state they are
            // dropped and retryCount stays the same. Unknown-host errors are emitted while
            // retryCount is not 4: starting from 0, the first four emit and raise it to 4, and
            // later ones are silent. Any other error turns loading off and is emitted only when
            // retryCount is exactly 2 before its increment. Both kinds share the same counter.
            if (model._connectionState.value !is ConnectionState.Disconnected) return
            val isUnknownHost = error is UnknownHostException
            val exceptionState = model.exceptionState
            val errorEvent = model.serverErrorEvent
            if (isUnknownHost) {
                if (model.retryCount != 4) {
                    model.retryCount = model.retryCount + 1
                    errorEvent.value = error
                    exceptionState.value = error
                }
            } else {
                model.setLoading(false)
                val shouldEmit = model.retryCount == 2
                if (shouldEmit) {
                    errorEvent.value = error
                    exceptionState.value = error
                }
                model.retryCount = model.retryCount + 1
            }
        }

        @JvmStatic
        fun scheduleRefresh(model: MainViewModel) {
            // The increment comes before the check, so from 0 this reloads while the count is 1
            // through 9: nine reloads, then none. Nothing here resets the count.
            model.refreshCount = model.refreshCount + 1
            if (model.refreshCount < 10) {
                model.load(false)
            }
        }

        @JvmStatic
        fun isInstalledByExpectedSource(context: Application): Boolean? {
            return try {
                val packageManager = context.packageManager
                val packageName = context.packageName

                val installerPackageName = packageManager.getInstallerPackageName(packageName)

                // True only when an installer name exists and equals the value decryptWithAppName
                // returns; null means the lookup threw and the exception was reported.
                installerPackageName != null && installerPackageName == decryptWithAppName(context, "")
            } catch (e: Exception) {
                CrashReporter.recordException(e)
                // Installer could not be determined
                null
            }
        }

        @JvmStatic
        fun groupByKey(items: List<ServerConfig>): ArrayList<V2rayItem> {
            // Servers are grouped by the key WhitespaceDigitStripper.stripDigitsAndSpaces gives
            // for their name. groupBy keeps the order in which keys first appear. A null name
            // gives a null key, which the header shows as "null".
            val groupMap = items.groupBy { it.name?.let { name -> WhitespaceDigitStripper.stripDigitsAndSpaces(name) } }

            // Each group's flag comes from its first server, or "" when missing, and the header
            // counts as selected when any server in it is active.
            return ArrayList(groupMap.map { (key, itemList) ->
                V2rayItem.Parent(
                    model = V2rayAdapterModel(
                        header = key.toString(),
                        flag = itemList.firstOrNull()?.flag ?: "",
                        v2ray = itemList
                    ),
                    selected = itemList.any { it.isActive == true }
                )
            }.flatMap { parent ->
                val children: List<V2rayItem> = parent.model.v2ray.map { config -> V2rayItem.Child(config) }
                // each group lists its header first, followed by its children, which the adapter
                // shows while the header before them is expanded
                val allItems = listOf(parent).plus(children)
                allItems
            })
        }
    }

    fun connectByMode(clear: Boolean, signed: Boolean?, isReconnect: Boolean) {
        val now = System.currentTimeMillis()
        // A call within 1000 ms of the last accepted one is dropped, including the one load makes.
        // lastActionTime only moves on accepted calls.
        if (now - lastActionTime < 1000L) return  // 1-second cooldown
        lastActionTime = now

        // Both branches read connectMode. Mode 1 is the same in each, while mode 2 differs: a
        // reconnect runs GetInternalIpCoroutine2 under IpCheckErrorHandler, and otherwise
        // InternalIpFetcher runs under IpErrorHandler. A null config, a null mode, 0 or any other
        // value ends in connectDirect.
        if (isReconnect) {
            val config = preferences.getAdUnitConfig()
            val mode = config?.connectMode
            when (mode) {
                0 -> { /* fall through to connectDirect */
                }

                1 -> {
                    viewModelScope.launch(GetIpExceptionHandler(clear, this)) {
                        GetInternalIpCoroutine(this@MainViewModel, clear, signed)
                    }
                    return
                }

                2 -> {
                    viewModelScope.launch(IpCheckErrorHandler(clear, this)) {
                        GetInternalIpCoroutine2(this@MainViewModel, clear, signed)
                    }
                    return
                }
                // else fall through to connectDirect for unknown/default
            }
        } else {
            val config = preferences.getAdUnitConfig()
            val mode = config?.connectMode
            when (mode) {
                0 -> { /* fall through to connectDirect */
                }

                1 -> {
                    viewModelScope.launch(GetIpExceptionHandler(clear, this)) {
                        GetInternalIpCoroutine(this@MainViewModel, clear, signed)
                    }
                    return
                }

                2 -> {
                    viewModelScope.launch(IpErrorHandler(clear, this)) {
                        InternalIpFetcher(this@MainViewModel, clear, signed)(this)
                    }
                    return
                }
                // else fall through to connectDirect
            }
        }

        // Default or fallback mode (0 or invalid)
        connectDirect(signed, clear)
    }

    /**
     * The direct path fetches the IP through GetIpCoroutine, and its failures go to
     * GetIpExceptionHandler2 with the same clear flag.
     */
    fun connectDirect(signed: Boolean?, clear: Boolean) {
        viewModelScope.launch(GetIpExceptionHandler2(clear, this)) {
            GetIpCoroutine(this@MainViewModel, clear, signed)
        }
    }

    fun fetchToken(log: String, signed: Boolean?, token: String) {
        val adUnitConfig = settingsState.value?.adUnitConfig
        // Nothing is requested when the ad-unit config requires a user and none is stored.
        // tokenInProgress then blocks repeat calls; this method sets it but never clears it.
        if (adUnitConfig != null && adUnitConfig.requireUser == true && preferences.getUser() == null) return
        if (tokenInProgress) return
        tokenInProgress = true

        // The loading indicator is only shown for a signed call while autoConnect is on, or when
        // connectedState is true.
        val shouldSetLoading = ((signed == true && autoConnect) || connectedState.value == true)
        if (shouldSetLoading) {
            setLoading(true)
        }

        viewModelScope.launch(ServerErrorHandler2(this)) {
            GetServerCoroutine(this@MainViewModel, token)
        }
    }

    /**
     * selectionLocked also makes every later selectConfig clear highlights. configs is set at
     * once, while groups is posted and reaches observers later; setting configs requires the main
     * thread.
     */
    fun deselectAll() {
        selectionLocked = true
        val cleared = _configs.value?.map { it.copy(isHighlighted = false) }?.also {
            _groups.postValue(groupByKey(it))
        }
        _configs.value = cleared
    }

    /**
     * Loading turns on before the device request, and failures go to ConfigErrorHandler.
     */
    fun startAction(data: ActiveDeviceRequest) {
        setLoading(true)
        viewModelScope.launch(ConfigErrorHandler(this)) {
            ActiveDeviceFetcher(this@MainViewModel, data)(this)
        }
    }

    fun applyConfigs(configs: List<ServerConfig>?) {
        val finalList = mutableListOf<ServerConfig>()
        if (configs != null) {
            val rawList = configs
            // The comparator is given, for each stripped name key, the index where that key first
            // appears; putIfAbsent keeps the earliest index, and servers with a null name add no
            // entry.
            val sorted = rawList.sortedWith(
                ServerOrderComparator(
                    rawList.foldIndexed(LinkedHashMap<String?, Int>()) { i, map, server ->
                        server.name?.let { name ->
                            map.putIfAbsent(WhitespaceDigitStripper.stripDigitsAndSpaces(name), i)
                        }
                        map
                    }
                )
            )

            // With more than four servers and shuffleEnabled, only the first four change places:
            // for six servers, positions 0 to 3 are shuffled and 4 and 5 keep their order. With
            // four or fewer, nothing is shuffled. toList copies the first four before shuffling.
            if (sorted.size > 4 && (settingsState.value?.adUnitConfig?.shuffleEnabled == true)) {
                val visibleShuffle = sorted.subList(0, 4).toList()
                val lockedOrder = sorted.subList(4, sorted.size)

                finalList += visibleShuffle.shuffled()
                finalList += lockedOrder
            } else {
                finalList += sorted
            }
        }

        val config = preferences.getAdUnitConfig()
        val shouldHideInactive = config != null && config.hideDisabled == true

        // Both branches keep only servers whose isEnabled is true, so null and false are dropped
        // either way; hideDisabled only adds the ServerNameComparator sort.
        val filteredSorted = if (shouldHideInactive) {
            finalList.filter { it.isEnabled == true } // Safe null check for isEnabled
                .sortedWith(ServerNameComparator(this))
        } else {
            finalList.filter { it.isEnabled == true } // Safe null check for isEnabled
        }
        _configs.value = filteredSorted

        // The saved name is looked up first, and the first server is used when it is missing or no
        // server matches; an empty or null list gives null.
        val targetConfig: ServerConfig? = selectedName?.let { targetName ->
            _configs.value?.find { it.name == targetName }
                ?: _configs.value?.firstOrNull()
        } ?: _configs.value?.firstOrNull()

        if (targetConfig != null) {
            selectConfig(
                item = targetConfig,
                connected = false,
                false,
                "1" + targetConfig.name
            )
        } else {
            _configs.value?.firstOrNull()?.let { first ->
                selectConfig(
                    item = first,
                    connected = false,
                    false,
                    "2" + first.name
                )
            }
        }
        // The current config is replaced by a copy with connected set to false, so the newly
        // selected server starts out not connected.
        val excluded = _currentConfig.value?.copy(connected = false)
        _currentConfig.value = excluded

        // The scan position restarts at 0 and shuffledItems becomes a new shuffled copy of the
        // final list, or stays empty when there is none, before the pin check starts.
        itemIndex = 0
        shuffledItems = ArrayList()
        shuffledItems.addAll((_configs.value?.toMutableList()?.apply { shuffle() } ?: mutableListOf())
        )
        pinCheckJob = viewModelScope.launch { PinCheckCoroutine(this@MainViewModel) }
    }

    fun refresh() {
        load(false)
    }

    /**
     * With reset, the login coroutine runs with no handler of its own. Otherwise loading follows
     * autoConnect unless autoReconnect is explicitly false; a missing config keeps autoConnect.
     */
    fun reconnect(reset: Boolean) {
        if (reset) {
            viewModelScope.launch {
                CallLoginCoroutine(this@MainViewModel)(this)
            }
        } else {
            val shouldAutoConnect =
                if (settingsState.value?.adUnitConfig?.autoReconnect == false) {
                    false
                } else {
                    autoConnect
                }
            setLoading(shouldAutoConnect)
        }
    }

    fun startSession(previousStatus: String?) {
        // requestPending blocks repeat session starts; this method sets it but never clears it.
        if (requestPending) return
        requestPending = true
        viewModelScope.launch(ExceptionResetHandler(this)) {
            ActMaRrLaunchCoroutine(this@MainViewModel, previousStatus)
        }
    }

    fun startMonitoring(clear: String?) {
        // Runs only when isLoggedIn returns exactly true. The job goes into jobs so it can be
        // tracked with the others.
        val isLoggedIn = preferences.isLoggedIn()
        if (isLoggedIn != true) return
        val launchedJob = viewModelScope.launch(LaunchErrorHandler(this)) {
            fetchAppConfigCoroutine(this@MainViewModel, true)
        }
        jobs.add(launchedJob)
    }

    fun selectConfig(
        item: ServerConfig?,
        connected: Boolean?,
        markConnected: Boolean?,
        name: String
    ) {
        // Every server whose name equals the item's name becomes active, so servers sharing a name
        // are all marked. Highlights are cleared when the status event's bsg is true or the
        // selection is locked, and are otherwise kept.
        selectedName = item?.name.toString()
        val updated = _configs.value?.map { itemInfo ->
            itemInfo.copy(
                isHighlighted = if (statusEvent.value?.bsg == true || selectionLocked) false else itemInfo.isHighlighted,
                isActive = itemInfo.name == item?.name
            )
        }?.also {
            _groups.postValue(groupByKey(it))
        }
        _configs.value = updated

        _currentConfig.value = item
        // CURRENT_CONFIG is always written, even when item is null; CONNECTED_CONFIG is written
        // only when markConnected is true.
        preferences.put(preferences.sharedPreferences, "CURRENT_CONFIG", item)
        if (markConnected == true) {
            preferences.put(preferences.sharedPreferences, "CONNECTED_CONFIG", item)
        }
        // With connected true the selection is only recorded and no per-type data is prepared.
        if (connected == true) return

        // A type of "" launches ClearV2rayDataCoroutine and "ssh" launches addSshCoroutine; other
        // types launch nothing.
        if (item != null && item.type == "") {
            viewModelScope.launch { ClearV2rayDataCoroutine(item, this@MainViewModel) }
        }

        if (item != null && item.type == "ssh") {
            viewModelScope.launch { addSshCoroutine(item, this@MainViewModel) }
        }
    }

    /** Lets VpnBroadcastReceiver hear the VPN service's state broadcasts. */
    fun startListenBroadcast() {
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver.
        application.registerReceiver(callback, IntentFilter(VpnBroadcastReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED)
    }

    /** Tells the backend that this device's id changed. */
    fun updateUser(request: DeviceRequest) {
        viewModelScope.launch { UpdateDeviceCoroutine(this@MainViewModel, request) }
    }

    /** Stores the API base URL that the start page gave. */
    fun setBaseUrl(url: String?, activity: MainAzulActivity) = BaseUrlAction(activity)(url)

    fun setConnectionState(state: ConnectionState) {
        // postValue lets any thread call this, but when several values are posted before the main
        // thread runs, observers only get the last one.
        _connectionState.postValue(state)
    }

    /**
     * Most states carry a type string alongside them; Idle and Failed carry none.
     */
    sealed class ConnectionState {
        object Idle : ConnectionState()
        data class Connected(val type: String) : ConnectionState()
        data class Connecting(val type: String) : ConnectionState()
        object Failed : ConnectionState()
        data class Disconnected(val type: String) : ConnectionState()
        data class FullConnected(val type: String) : ConnectionState()
    }

    class Entry : AzulInjectable

    fun load(signed: Boolean) {
        // With requireToken, local data is read in a separate coroutine that runs beside the rest.
        val isRequireToken = preferences.getAdUnitConfig()?.requireToken == true
        if (isRequireToken) {
            viewModelScope.launch {
                readFromLocal()
            }
        }
        // A usage-fetch failure is only reported to CrashReporter and stops no other step.
        val launch = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            CrashReporter.recordException(throwable)
        }) {
            fetchUserUsageCoroutine(this@MainViewModel)
        }
        jobs.add(launch)

        // Loading is turned on before login and the connection step start, and these coroutines
        // run at the same time, so they may finish in any order.
        setLoading(true)
        viewModelScope.launch { login(this@MainViewModel) }
        // signed is passed as both the signed flag and isReconnect, and clear is always true; the
        // 1-second cooldown in connectByMode can drop this step.
        connectByMode(true, signed, signed)
        viewModelScope.launch {
            InitApisCoroutine(this@MainViewModel)()
        }

    }

}
