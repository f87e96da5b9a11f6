package azul.network.repositories

import addlog.AddLogRequest
import ads.AdLogRequest
import ads.AdsClickRequest
import android.content.Context
import azul.base.encryptPayload
import azul.base.getDeviceSeed
import azul.checker.getDeviceIdentity
import azul.network.ApiClient
import azul.network.ApiService
import azul.network.base.ApiResult
import azul.network.base.BaseRepository
import azul.storage.sharedpreferences.PreferenceStore
import config.ConfigDetailsRequest
import config.ServersRequest
import config.ServersResponse
import device.ActiveDeviceRequest
import device.UpdateDeviceRequest
import feedback.FeedbackRequest
import plan.PurchaseRequest
import report.ReportPingRequest
import server.UpdateServerRequest
import serverstatus.ServerStatusRequest
import state.RequestState
import stats.UsageStatsRequest
import usage.PingRequest
import usage.UserUsageRequest
import java.util.Locale

/**
 * Declares the request surface as abstract suspend functions; ConfigRepositoryImpl, nested here,
 * is the implementation.
 */
abstract class ConfigRepositoryBase : BaseRepository() {
    /**
     * The constructor properties are public because helper classes in this package
     * (AdLogCoroutine, GetAppPingCoroutine and others) read repository.context and call
     * repository.execute from outside.
     */
    class ConfigRepositoryImpl(
        val apiService: ApiService,
        val context: Context,
        val prefs: PreferenceStore,
    ) : ConfigRepositoryBase() {

        override suspend fun activeDevice(request: ActiveDeviceRequest): RequestState {
            // Shares the "addlogv9" path with addLogWithLanguage. The request is changed in place,
            // so the caller's object keeps this path and language afterwards. Language is the
            // default locale's code, such as "en", read on each call so a system language change
            // applies to the next request.
            request.path = "servers/public/addlogv9"; request.language = Locale.getDefault().language
            return launch {
                execute(
                    request,
                    { apiService.asyncExpiredReward(request) },
                    { it }
                )
            }
        }

        override suspend fun adLog(request: AdLogRequest): RequestState {
            // Only the path is set; language stays as the caller gave it.
            request.path = "servers/public/ertreerfsefwe"
            return launch {
                execute(
                    request,
                    {
                        // Posts through a fresh ApiClient built from context, not the injected
                        // apiService.
                        AdLogCoroutine(
                            this@ConfigRepositoryImpl,
                            request
                        )()
                    },
                    IdentityPassthrough
                )
            }
        }

        override suspend fun addLogWithLanguage(request: AddLogRequest): RequestState {
            request.path = "servers/public/addlogv9"; request.language = Locale.getDefault().language
            return launch {
                AddLogCoroutine(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        override suspend fun adsClick(request: AdsClickRequest): RequestState {
            request.path = "servers/public/adsclick"; request.language = Locale.getDefault().language
            return launch {
                AdsClickCoroutine(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        override suspend fun getProfile(): RequestState =
            launch { CheckInCoroutine(this@ConfigRepositoryImpl)() }

        override suspend fun logout(): RequestState =
            launch { CheckIpBlock(this@ConfigRepositoryImpl)() }

        override suspend fun updateServer(request: UpdateServerRequest): RequestState {
            // updateServer and updateServerStatus post to the same path; they differ only in
            // request type and helper.
            request.path = "servers/public/updateserver"; request.language = Locale.getDefault().language
            return launch {
                GetActMaRrLambda(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        override suspend fun updateServerStatus(request: ServerStatusRequest): RequestState {
            request.path = "servers/public/updateserver"; request.language = Locale.getDefault().language
            return launch {
                AddBaseUrlLambda(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        override suspend fun getConfigDetails(request: ConfigDetailsRequest): RequestState {
            // Unlike the handlers above, this builds a copy, so the caller's request stays
            // unchanged. versionCode 37 is the same value getServers sends.
            val lang = Locale.getDefault().language
            val seed = getDeviceSeed(context)
            val req = request.copy(versionCode = 37, encryptId = seed, languageCode = lang)
            return launch { GetConfigContinuation(this@ConfigRepositoryImpl, req)() }
        }

        override suspend fun getPing(): RequestState =
            launch { InternalIpCoroutine(this@ConfigRepositoryImpl)() }

        override suspend fun getVersion(): RequestState =
            launch { InternalIpMCoroutine(this@ConfigRepositoryImpl)() }

        override suspend fun getAppVersion(): RequestState =
            launch { InternalIpMdBlock(this@ConfigRepositoryImpl)() }

        override suspend fun getDeviceInfo(): RequestState =
            launch { PingLambda(this@ConfigRepositoryImpl)() }

        override suspend fun getPlan(): RequestState {
            // getPlan and getRegion both start from PurchaseRequest(0) and differ only in path and
            // helper.
            val request = PurchaseRequest(0)
            request.setPath("servers/public/getplanv2")
            request.setLanguage(Locale.getDefault().language)
            return launch {
                execute(
                    request,
                    { apiService.getServerV3(request) },
                    { it }
                )
            }
        }

        override suspend fun getServers(
            start: Int?,
            status: Boolean?,
            uid: String?,
            whois: String?
        ): RequestState {
            val deviceId = getDeviceIdentity(context, prefs)
            val config = prefs.getConfigResult()
            // isSuccess holds the stored config's token, or null when no config result has been
            // saved.
            val isSuccess = config?.getToken()
            val seed = getDeviceSeed(context)
            // uid may be null here and is passed to encryptPayload as is.
            val encryptedUuid = encryptPayload(context, uid)
            val request = ServersRequest(deviceId, isSuccess, 37, start, seed, status, encryptedUuid)

            request.setPath("servers/public/configv4")
            request.setLanguage(Locale.getDefault().language)

            return launch {
                // A new ApiClient is built on every call, and whois is passed to postWithToken
                // alongside the request.
                execute(
                    request,
                    { ApiClient(context).apiService.postWithToken(whois, request) },
                    { response: ServersResponse -> response }
                )
            }
        }

        override suspend fun getPingInfo(): RequestState {
            // All identifying fields are left null; only path and language are filled in.
            val request = PingRequest(packageName = null, changeLanguage = null, deviceid = null)
            request.setPath("servers/public/getping")
            request.setLanguage(Locale.getDefault().language)
            return launch { UserUsageContinuation(this@ConfigRepositoryImpl, request)() }
        }

        /**
         * No path or language is set here; the request reaches the helper as received, as in
         * getFeedback and userUsage.
         */
        override suspend fun reportPing(request: ReportPingRequest): RequestState {
            return launch { RegisterFcmCoroutine(this@ConfigRepositoryImpl, request)()
            }
        }

        override suspend fun sendUsage(request: UsageStatsRequest): RequestState {
            val seed = getDeviceSeed(context)
            // toString on a nullable value gives the text "null" when no config is stored, so
            // token and appId are then sent as "null" rather than left out.
            val token = prefs.getConfigResult()?.getToken().toString()
            val appId = prefs.getConfigResult()?.getId().toString()
            val android_id = getDeviceIdentity(context, prefs)
            // token goes in as the first positional copy parameter; the rest are named.
            val req = request.copy(token, appId = appId, android_id = android_id, encryptId = seed)
            return launch { ServerStatusCoroutine(this@ConfigRepositoryImpl, req)() }
        }

        override suspend fun getRegion(): RequestState {
            val request = PurchaseRequest(0)
            request.setPath("servers/public/sijikmaawq")
            request.setLanguage(Locale.getDefault().language)
            return launch { SetTokenBlock(this@ConfigRepositoryImpl, request)() }
        }

        override suspend fun updateDevice(request: UpdateDeviceRequest): RequestState {
            request.path = "servers/public/updatedevice"; request.language = Locale.getDefault().language
            return launch {
                UpdateDeviceBlock(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        override suspend fun getFeedback(request: FeedbackRequest): RequestState =
            launch {
                UpdateRealityLambda(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }

        override suspend fun userUsage(request: UserUsageRequest): RequestState =
            launch {
                // executeForResult takes no request, so nothing sets a path or language for this
                // call.
                executeForResult(
                    { apiService.userUsage(request) },
                    { result: ApiResult -> result }
                )
            }

    }

    abstract suspend fun activeDevice(request: ActiveDeviceRequest): RequestState
    abstract suspend fun adLog(request: AdLogRequest): RequestState
    abstract suspend fun addLogWithLanguage(request: AddLogRequest): RequestState
    abstract suspend fun adsClick(request: AdsClickRequest): RequestState
    abstract suspend fun getProfile(): RequestState
    abstract suspend fun logout(): RequestState
    abstract suspend fun updateServer(request: UpdateServerRequest): RequestState
    abstract suspend fun updateServerStatus(request: ServerStatusRequest): RequestState
    abstract suspend fun getConfigDetails(request: ConfigDetailsRequest): RequestState
    abstract suspend fun getPing(): RequestState
    abstract suspend fun getVersion(): RequestState
    abstract suspend fun getAppVersion(): RequestState
    abstract suspend fun getDeviceInfo(): RequestState
    abstract suspend fun getPlan(): RequestState
    abstract suspend fun getServers(
        start: Int?,
        status: Boolean?,
        uid: String?,
        whois: String?
    ): RequestState

    abstract suspend fun getPingInfo(): RequestState
    abstract suspend fun reportPing(request: ReportPingRequest): RequestState
    abstract suspend fun sendUsage(request: UsageStatsRequest): RequestState
    abstract suspend fun getRegion(): RequestState
    abstract suspend fun updateDevice(request: UpdateDeviceRequest): RequestState
    abstract suspend fun getFeedback(request: FeedbackRequest): RequestState
    abstract suspend fun userUsage(request: UserUsageRequest): RequestState
}
