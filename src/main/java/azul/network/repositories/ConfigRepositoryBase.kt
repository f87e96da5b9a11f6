/*
 * Declares the configuration repository's network operations as suspend functions that return a
 * RequestState, with ConfigRepositoryImpl as the implementation. Many methods first write an
 * endpoint path and the default locale's language onto a request. Then they run the call inside
 * launch, either through execute with an identity transform or through a helper object that
 * receives the repository itself. Some methods fill request fields from stored state beforehand:
 * the device seed from the context, and the device id and stored config result from prefs. The
 * calls shown here reach the server either through the injected apiService or through a new
 * ApiClient built from context.
 */
package azul.network.repositories

import log.AddLogRequest
import ads.AdReportData
import ads.AdsClickEvent
import android.content.Context
import azul.base.encryptPayload
import azul.base.getDeviceSeed
import azul.checker.DeviceIdentity
import azul.network.ApiClient
import azul.network.ApiService
import azul.network.base.BaseRepository
import azul.storage.sharedpreferences.PreferenceStore
import config.ServerConfigRequest
import config.ServerListRequest
import config.ServerListResult
import device.ActiveDeviceRequest
import device.DeviceRequest
import reality.RealityRequest
import purchase.PurchaseRequest
import fcm.FcmRegistration
import check.ActMaRequest
import serverupdate.UpdateServerRequest
import state.RequestState
import status.ServerStatusRequest
import usage.UserUsageRequest
import java.util.Locale

/**
 * Abstract contract that callers can depend on; ConfigRepositoryImpl is the nested implementation.
 */
abstract class ConfigRepositoryBase : BaseRepository() {
    /**
     * apiService serves the direct calls made here. context builds fresh ApiClient instances and
     * the device seed, and helpers such as AdLogCoroutine read it back through the repository
     * reference. prefs supplies the device id and the stored config result.
     */
    class ConfigRepositoryImpl(
        val apiService: ApiService,
        val context: Context,
        val prefs: PreferenceStore,
    ) : ConfigRepositoryBase() {

        /**
         * Mutates the caller's request, so path and language are already set when execute receives
         * it. The language is the default locale's code, for example "en" under an English locale,
         * and it is read again on every call. The path string is the same one addLogWithLanguage
         * uses.
         */
        override suspend fun activeDevice(request: ActiveDeviceRequest): RequestState {
            request.path = "servers/public/addlogv9"; request.language = Locale.getDefault().language
            return launch {
                // The transform returns the activateDevice result as it is, so launch gets the raw
                // response.
                execute(
                    request,
                    { apiService.activateDevice(request) },
                    { it: Any? -> it }
                )
            }
        }

        /**
         * Sets only the path and leaves the language untouched. The call goes through
         * AdLogCoroutine, and IdentityPassthrough returns its non-null result unchanged.
         */
        override suspend fun adLog(request: AdReportData): RequestState {
            request.path = "servers/public/ertreerfsefwe"
            return launch {
                execute(
                    request,
                    {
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
            // The continuation object is cast to a no-argument suspend function and invoked. Its
            // class must implement that function type, or the cast throws ClassCastException.
            return launch {
                (AddLogContinuation(
                    this@ConfigRepositoryImpl,
                    request, null
                ) as suspend () -> Any?)()
            }
        }

        /**
         * No execute at this level: whatever AdsClickCoroutine returns goes straight to launch.
         */
        override suspend fun adsClick(request: AdsClickEvent): RequestState {
            request.path = "servers/public/adsclick"; request.language = Locale.getDefault().language
            return launch {
                AdsClickCoroutine(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        /**
         * Takes no request; CheckInCoroutine receives only the repository.
         */
        override suspend fun getProfile(): RequestState =
            launch { CheckInCoroutine(this@ConfigRepositoryImpl)() }

        override suspend fun getIpInfo(): RequestState =
            launch { CheckIpBlock(this@ConfigRepositoryImpl)() }

        /**
         * updateServer and updateServerStatus write the same path, but they take different request
         * types and delegate to different helpers.
         */
        override suspend fun updateServer(request: ActMaRequest): RequestState {
            request.path = "servers/public/updateserver"; request.language = Locale.getDefault().language
            return launch {
                GetActMaRrLambda(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        override suspend fun updateServerStatus(request: UpdateServerRequest): RequestState {
            request.path = "servers/public/updateserver"; request.language = Locale.getDefault().language
            return launch {
                AddBaseUrlLambda(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        /**
         * Works on a copy, so the caller's request is left unchanged. The copy carries the fixed
         * versionCode 37, the device seed as encryptId and the locale language. No path is set
         * here.
         */
        override suspend fun getConfigDetails(request: ServerConfigRequest): RequestState {
            val lang = Locale.getDefault().language
            val seed = context.getDeviceSeed()
            val req = request.copy(versionCode = 37, encryptId = seed, languageCode = lang)
            return launch { (GetConfigContinuation(this@ConfigRepositoryImpl, req, null) as suspend () -> Any?)() }
        }

        /**
         * getOutboundIp, fetchIpAddress, getIranIp and getDeviceInfo take no arguments and differ
         * only in the helper class they construct with the repository.
         */
        override suspend fun getOutboundIp(): RequestState =
            launch { InternalIpCoroutine(this@ConfigRepositoryImpl)() }

        override suspend fun fetchIpAddress(): RequestState =
            launch { InternalIpMCoroutine(this@ConfigRepositoryImpl)() }

        override suspend fun getIranIp(): RequestState =
            launch { InternalIpMdBlock(this@ConfigRepositoryImpl)() }

        override suspend fun getDeviceInfo(): RequestState =
            launch { PingLambda(this@ConfigRepositoryImpl)() }

        /**
         * Builds its own PurchaseRequest(0) and sets path and language through setters. The call
         * goes through the injected apiService, not a new ApiClient.
         */
        override suspend fun getPlan(): RequestState {
            val request = PurchaseRequest(0)
            request.setPath("servers/public/getplanv2")
            request.setLanguage(Locale.getDefault().language)
            return launch {
                execute(
                    request,
                    { apiService.getPlan2(request) },
                    { it: Any? -> it }
                )
            }
        }

        override suspend fun getServers(
            start: Int?,
            status: Boolean?,
            uid: String?,
            whois: String?
        ): RequestState {
            val deviceId = DeviceIdentity.getDeviceId(context, prefs)
            val config = prefs.getConfigResult()
            // Null when prefs hold no config result; otherwise it is that result's primary value.
            val isSuccess = config?.primary
            val seed = context.getDeviceSeed()
            // A null uid is encrypted as the empty string, so encryptPayload always gets a
            // non-null value.
            val encryptedUuid = encryptPayload(context, uid.orEmpty())
            // Positional arguments, in this order: device id, isSuccess, the fixed 37, start,
            // seed, status, then the encrypted uid.
            val request = ServerListRequest(deviceId, isSuccess, 37, start, seed, status, encryptedUuid)

            request.setPath("servers/public/configv4")
            request.setLanguage(Locale.getDefault().language)

            // A null whois reaches postDataWithToken as the text "null", because toString on a
            // null reference yields that string. The typed transform hands the ServerListResult
            // back unchanged.
            return launch {
                // A new ApiClient is built on every call, and whois is passed to postDataWithToken
                // alongside the request.
                execute(
                    request,
                    { ApiClient(context).apiService.postDataWithToken(whois.toString(), request) },
                    { response: ServerListResult -> response }
                )
            }
        }

        /**
         * All three request fields start as null; only path and language are filled in before the
         * helper runs.
         */
        override suspend fun getPingInfo(): RequestState {
            val request = UserUsageRequest(packageName = null, changeLanguage = null, deviceid = null)
            request.setPath("servers/public/getping")
            request.setLanguage(Locale.getDefault().language)
            return launch { (UserUsageContinuation(this@ConfigRepositoryImpl, request, null) as suspend () -> Any?)() }
        }

        /**
         * No path or language is set; the request goes to RegisterFcmCoroutine as given.
         */
        override suspend fun registerFcmToken(request: FcmRegistration): RequestState {
            return launch { RegisterFcmCoroutine(this@ConfigRepositoryImpl, request)()
            }
        }

        override suspend fun sendServerStatus(request: ServerStatusRequest): RequestState {
            val seed = context.getDeviceSeed()
            // toString runs after the safe call, so token and appId become the text "null" when
            // prefs hold no config result or the field is null. The config result is read once for
            // each of the two fields.
            val token = prefs.getConfigResult()?.primary.toString()
            val appId = prefs.getConfigResult()?.tertiary.toString()
            val android_id = DeviceIdentity.getDeviceId(context, prefs)
            // The copy leaves the caller's request untouched; token fills the first constructor
            // parameter positionally.
            val req = request.copy(token, appId = appId, android_id = android_id, encryptId = seed)
            return launch { ServerStatusCoroutine(this@ConfigRepositoryImpl, req)() }
        }

        /**
         * Same request shape as getPlan, but with a different path and the SetTokenBlock helper
         * instead of a direct apiService call.
         */
        override suspend fun getRegion(): RequestState {
            val request = PurchaseRequest(0)
            request.setPath("servers/public/sijikmaawq")
            request.setLanguage(Locale.getDefault().language)
            return launch { SetTokenBlock(this@ConfigRepositoryImpl, request)() }
        }

        /**
         * Mutates the caller's request before launch, as activeDevice does.
         */
        override suspend fun updateDevice(request: DeviceRequest): RequestState {
            request.path = "servers/public/updatedevice"; request.language = Locale.getDefault().language
            return launch {
                UpdateDeviceBlock(
                    this@ConfigRepositoryImpl,
                    request
                )()
            }
        }

        override suspend fun updateReality(request: RealityRequest): RequestState =
            launch {
                // This call passes two arguments, so it resolves to a different updateReality, not
                // to this one-parameter override, and it does not recurse.
                updateReality(
                    this@ConfigRepositoryImpl,
                    request
                )
            }

        override suspend fun userUsage(request: UserUsageRequest): RequestState =
            launch {
                // execute is given no request, so nothing sets a path or language for this
                // call.
                execute(
                    apiCall = { apiService.postUserUsage(request) },
                    transform = { result: Any? -> result }
                )
            }

    }

    /**
     * Each implementation above returns the RequestState that launch produces.
     */
    abstract suspend fun activeDevice(request: ActiveDeviceRequest): RequestState
    abstract suspend fun adLog(request: AdReportData): RequestState
    abstract suspend fun addLogWithLanguage(request: AddLogRequest): RequestState
    abstract suspend fun adsClick(request: AdsClickEvent): RequestState
    abstract suspend fun getProfile(): RequestState
    abstract suspend fun getIpInfo(): RequestState
    abstract suspend fun updateServer(request: ActMaRequest): RequestState
    abstract suspend fun updateServerStatus(request: UpdateServerRequest): RequestState
    abstract suspend fun getConfigDetails(request: ServerConfigRequest): RequestState
    abstract suspend fun getOutboundIp(): RequestState
    abstract suspend fun fetchIpAddress(): RequestState
    abstract suspend fun getIranIp(): RequestState
    abstract suspend fun getDeviceInfo(): RequestState
    abstract suspend fun getPlan(): RequestState
    abstract suspend fun getServers(
        start: Int?,
        status: Boolean?,
        uid: String?,
        whois: String?
    ): RequestState

    abstract suspend fun getPingInfo(): RequestState
    abstract suspend fun registerFcmToken(request: FcmRegistration): RequestState
    abstract suspend fun sendServerStatus(request: ServerStatusRequest): RequestState
    abstract suspend fun getRegion(): RequestState
    abstract suspend fun updateDevice(request: DeviceRequest): RequestState
    abstract suspend fun updateReality(request: RealityRequest): RequestState
    abstract suspend fun userUsage(request: UserUsageRequest): RequestState
}
