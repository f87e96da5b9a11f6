/*
 * Declares the suspend HTTP endpoints that Retrofit turns into calls, each pairing a path and verb
 * with a request model and a decoded response type. Retrofit ignores the custom markers such as
 * AuthRequired and VersionedEndpoint. When ApiClient builds the service, CachingCallAdapterFactory
 * copies each method's annotation array into a map keyed by a hash of HTTP method and URL, and the
 * cookie, auth and base-URL interceptors receive that same map. Changing a method's markers, path
 * or verb therefore changes what is found under its key.
 */
package azul.network

import ads.AdReportData
import ads.AdsClickEvent
import app.annotation.AuthRequired
import app.annotation.DnsFallback
import annotations.ProtectedEndpoint
import app.annotation.StoreCookies
import app.annotation.VersionedEndpoint
import auth.AuthResult
import auth.LoginRequest
import azul.network.base.BaseResponse
import check.ActMaRequest
import config.ConfigResponse
import config.LoadingState
import config.ServerConfigRequest
import config.ServerListRequest
import config.ServerListResult
import connection.FirstConnectionResponse
import connection.ResetConnectionRequest
import device.ActiveDeviceRequest
import device.ActiveDeviceResponse
import device.DeviceRequest
import fcm.FcmRegistration
import ipinfo.ConfigResult2
import checkin.CheckIn
import log.AddLogRequest
import okhttp3.ResponseBody
import password.ForgetPasswordRequest
import plan.ActivatePlanRequest
import plan.PlanItem
import purchase.PurchaseItem
import purchase.PurchaseRequest
import reality.RealityRequest
import register.RegisterRequest
import request.DataRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import serverupdate.UpdateServerRequest
import status.ServerStatusRequest
import usage.GetUserUsageRequest
import usage.UserUsageRequest

/**
 * Every method is suspend, so a call awaits the response. For body return types, a non-2xx status
 * is thrown as an exception rather than returned.
 */
interface ApiService {

    /**
     * This is the only method that takes an explicit token header and the only one marked isV =
     * true. Its registry entry holds AuthRequired, VersionedEndpoint and ProtectedEndpoint. The
     * nullable type argument lets a response come back without a ServerListResult.
     */
    @POST("servers/public/1044doklksliaajppprrr")
    @AuthRequired
    @VersionedEndpoint(isV = true)
    @ProtectedEndpoint
    suspend fun postDataWithToken(
        @Header("token") token: String, @Body req: ServerListRequest
    ): BaseResponse<ServerListResult?>

    /**
     * Using Any as the type argument leaves Gson to produce generic maps, lists or primitives
     * wherever BaseResponse uses that parameter.
     */
    @POST("servers/public/kkdookjfjpdu")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun postUserUsage(@Body userUsageReq: UserUsageRequest): BaseResponse<Any>

    @POST("servers/public/kkdookjfjpda")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun postData(@Body req: DataRequest): BaseResponse<Any>

    /**
     * This is one of only two methods marked ProtectedEndpoint; the other is postDataWithToken.
     */
    @POST("servers/public/jhjhriijdaa")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    @ProtectedEndpoint
    suspend fun sendCheckRequest(@Body req: ActMaRequest): BaseResponse<Boolean>


    @POST("servers/public/serverstatus")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun postServerStatus(
        @Body addLogRequest: ServerStatusRequest
    ): BaseResponse<Any>

    @POST("servers/public/auth/forgetpasswordv2")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun forgetPassword(@Body offersReq: ForgetPasswordRequest): BaseResponse<Boolean>

    @POST("servers/public/setfirstconnectionv3")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun setFirstConnection(@Body firstConnectionReq: ResetConnectionRequest): BaseResponse<Boolean>

    @POST("servers/public/updatedevice")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun updateDevice(@Body updateDeviceReq: DeviceRequest): BaseResponse<Boolean>

    @POST("servers/public/addlogv9")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun postLog(
        @Body addLogRequest: AddLogRequest
    ): BaseResponse<Boolean>

    /**
     * getMyPurchases, logoutUser, getAllPlans2 and getPlan2 all post the same PurchaseRequest
     * model yet decode different result types, so the body alone does not identify the endpoint.
     */
    @POST("servers/public/auth/getmypurchasev2")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun getMyPurchases(
        @Body globalReq: PurchaseRequest
    ): BaseResponse<List<PurchaseItem>>

    /**
     * loginUser and registerUser are the only methods marked StoreCookies, and neither carries
     * AuthRequired. The interceptors therefore see a different marker set for them.
     */
    @POST("servers/public/auth/loginv3")
    @VersionedEndpoint(isV = false)
    @StoreCookies
    suspend fun loginUser(@Body mBody: LoginRequest): BaseResponse<AuthResult>

    @POST("servers/public/auth/registerv3")
    @VersionedEndpoint(isV = false)
    @StoreCookies
    suspend fun registerUser(@Body mBody: RegisterRequest): BaseResponse<AuthResult>

    /**
     * Reuses RegisterRequest, the body model of registerUser, but requires AuthRequired and
     * decodes only a Boolean.
     */
    @POST("servers/public/updateemailpassv2")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun updateCredentials(
        @Body registerReq: RegisterRequest
    ): BaseResponse<Boolean>

    @POST("servers/public/auth/logoutv2")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun logoutUser(@Body globalReq: PurchaseRequest): BaseResponse<Boolean>

    @POST("servers/public/adsclick")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun postAdsClick(@Body adsClick: AdsClickEvent): BaseResponse<Any>

    @POST("servers/public/ertreerfsefwe")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun postEventRecord(@Body req: AdReportData): BaseResponse<Any>

    /**
     * getFirstConnection, setFirstConnection and resetConnection all send ResetConnectionRequest.
     * Only this one decodes a FirstConnectionResponse; the other two decode a Boolean.
     */
    @POST("servers/public/getfirstconnectionv3")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun getFirstConnection(
        @Body firstConnectionReq: ResetConnectionRequest
    ): BaseResponse<FirstConnectionResponse>

    @POST("servers/public/resetconnectionv3")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun resetConnection(@Body firstConnectionReq: ResetConnectionRequest): BaseResponse<Boolean>

    /**
     * Declared as a POST with no body parameter, so Retrofit sends an empty request body. Like the
     * login calls, it has no AuthRequired marker.
     */
    @POST("servers/public/sijikmaawq")
    @VersionedEndpoint(isV = false)
    suspend fun checkFlag(): BaseResponse<Boolean>

    @GET("servers/public/getping")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun ping(): BaseResponse<Boolean>

    @POST("servers/public/getuserusage")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun getUserUsage(@Body getUserUsageRequest: GetUserUsageRequest): BaseResponse<Boolean>

    @POST("servers/public/getallplanv2")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun getAllPlans2(
        @Body globalReq: PurchaseRequest
    ): BaseResponse<List<PlanItem>>

    @POST("servers/public/getplanv2")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun getPlan2(
        @Body globalReq: PurchaseRequest
    ): BaseResponse<LoadingState>


    @POST("servers/public/auth/activateplanv2")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun activatePlan(@Body activatePlanReq: ActivatePlanRequest): BaseResponse<Boolean>

    @POST("servers/public/activatedevice")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun activateDevice(@Body getActiveDevice: ActiveDeviceRequest): BaseResponse<ActiveDeviceResponse>

    /**
     * Custom call to check internet connectivity
     * */
    @GET("www.google.com")
    @AuthRequired
    @DnsFallback
    suspend fun checkConnectivity(): ResponseBody

    @VersionedEndpoint(isV = false)
    @POST("servers/public/updateserver")
    @AuthRequired
    suspend fun updateServer(
        @Body addLogRequest: UpdateServerRequest
    ): BaseResponse<Boolean>

    /**
     * Returns CheckIn directly instead of a BaseResponse wrapper, so Gson maps the whole response
     * body onto that type.
     */
    @POST("servers/public/getipstatus")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun getIpStatus(): CheckIn


    /**
     * Custom call to fetch the current external IP address
     * */
    @GET("http://ip-api.com/json")
    suspend fun getIpInfo(): ConfigResult2

    /**
     * Custom call to fetch the current external IP address
     * */
    @GET("http://out.service.example/ip")
    suspend fun getOutboundIp(): ConfigResult2

    /**
     * Custom call to fetch the current external IP address
     * */
    @GET("http://ir.service.example/ip")
    suspend fun getIranIp(): ConfigResult2

    @POST("servers/public/updatereallity")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun updateReality(
        @Body req: RealityRequest
    ): BaseResponse<Any>

    /**
     * getIpAddress and fetchIpAddress share one path but differ in verb, so RequestHasher keys
     * them apart. The POST one hashes to "POST".hashCode() * 31 + url.hashCode(), and the GET one
     * to "GET".hashCode() * 31 + url.hashCode().
     */
    @VersionedEndpoint(isV = false)
    @POST("servers/public/getipaddress")
    @AuthRequired
    suspend fun getIpAddress(
    ): BaseResponse<String>

    /**
     * Unlike the POST variant, this decodes the body as ConfigResult2 rather than
     * BaseResponse<String>.
     */
    @GET("servers/public/getipaddress")
    @VersionedEndpoint(isV = false)
    @AuthRequired
    suspend fun fetchIpAddress(
    ): ConfigResult2

    // --- FCM / Notifications ---
    @VersionedEndpoint(isV = false)
    @POST("servers/public/registerfcm")
    @AuthRequired
    suspend fun registerFcmToken(
        @Body req: FcmRegistration
    ): BaseResponse<Any>

    /**
     * Posts a ServerConfigRequest and decodes BaseResponse<ConfigResponse>, marked AuthRequired
     * and isV = false like most endpoints here.
     */
    @POST("servers/public/configv4")
    @AuthRequired
    @VersionedEndpoint(isV = false)
    suspend fun getConfig(
        @Body globalReq: ServerConfigRequest
    ): BaseResponse<ConfigResponse>


}
