/*
 * Declares the authentication calls as suspend functions returning ApiResult and implements them
 * in a nested class that prepares each request before sending it through ApiService. Every
 * implementation sets the request's path to a fixed endpoint string and its language to the
 * device's default locale language. It then passes the matching ApiService call to executeRequest
 * from BaseRepository. Login also copies the request with a device identifier and two values read
 * from the stored config result. Path and language are assigned on the object the caller passed
 * in, so that object is changed by every call.
 */
package azul.network.repositories

import android.content.Context
import azul.checker.DeviceIdentity
import azul.network.ApiService
import azul.network.base.BaseRepository
import azul.storage.sharedpreferences.PreferenceStore
import password.ForgetPasswordRequest
import java.util.Locale
import auth.LoginRequest
import register.RegisterRequest
import connection.ResetConnectionRequest
import azul.network.base.ApiResult

abstract class AuthRepository : BaseRepository() {
    /**
     * Login endpoint.
     */
    abstract suspend fun login(request: LoginRequest): ApiResult<Any?>

    /**
     * Registration endpoint.
     */
    abstract suspend fun register(request: RegisterRequest): ApiResult<Any?>

    /**
     * Endpoint to reset the connection.
     */
    abstract suspend fun resetConnection(request: ResetConnectionRequest): ApiResult<Any?>

    /**
     * Initial setup of connection.
     */
    abstract suspend fun setFirstConnection(request: ResetConnectionRequest): ApiResult<Any?>

    /**
     * Endpoint for a forgotten password.
     */
    abstract suspend fun forgetPassword(request: ForgetPasswordRequest): ApiResult<Any?>

    /**
     * Endpoint to update email and password credentials.
     */
    abstract suspend fun updateEmailPassword(request: RegisterRequest): ApiResult<Any?>

    /**
     * Holds the ApiService used by every call, the Context that login needs for the device
     * identifier, and the PreferenceStore from which login reads the config result.
     */
    class AuthRepositoryImpl(
        private val api: ApiService,
        val context: Context,
        private val preferences: PreferenceStore
    ) : AuthRepository() {

        override suspend fun login(request: LoginRequest): ApiResult<Any?> {
            val apiPath = "servers/public/auth/loginv3"
            // Assigns path on the caller's object, so the request passed in is mutated, and the
            // copy below inherits this path and the language.
            request.path = apiPath
            // Locale.getDefault().language yields the language code of the current default locale,
            // for example "en" for an English locale.
            val langCode = Locale.getDefault().language
            request.language = langCode

            val deviceId = DeviceIdentity.getDeviceId(context, preferences)
            // getConfigResult is read twice; when it returns null, both clientVersion and
            // loginConfig become null and are sent as null in the copy.
            val clientVersion = preferences.getConfigResult()?.primary
            val loginConfig = preferences.getConfigResult()?.secondary

            // copy builds a new request with these three fields replaced; the caller's object
            // keeps its own values for them, and only path and language were changed on it.
            val finalRequest = request.copy(
                deviceId = deviceId,
                clientVersion = clientVersion,
                loginConfig = loginConfig
            )

            // The ApiService call is passed as a lambda, so the network request runs inside
            // executeRequest, which produces the ApiResult returned here.
            return executeRequest({ api.loginUser(finalRequest) })
        }

        // Unlike login, no device identifier or config values are added; only path and language
        // are set before sending.
        override suspend fun register(request: RegisterRequest): ApiResult<Any?> {
            val apiPath = "servers/public/auth/registerv3"
            request.path = apiPath
            val langCode = Locale.getDefault().language
            request.language = langCode

            return executeRequest({ api.registerUser(request) })
        }

        override suspend fun resetConnection(request: ResetConnectionRequest): ApiResult<Any?> {
            val apiPath = "servers/public/resetconnectionv3"
            request.path = apiPath
            val langCode = Locale.getDefault().language
            request.language = langCode

            return executeRequest({ api.resetConnection(request) })
        }

        // Takes the same request type as resetConnection but sends it to a different endpoint path
        // through a different ApiService method.
        override suspend fun setFirstConnection(request: ResetConnectionRequest): ApiResult<Any?> {
            val apiPath = "servers/public/setfirstconnectionv3"
            request.path = apiPath
            val langCode = Locale.getDefault().language
            request.language = langCode

            return executeRequest({ api.setFirstConnection(request) })
        }

        override suspend fun forgetPassword(request: ForgetPasswordRequest): ApiResult<Any?> {
            val apiPath = "servers/public/auth/forgetpasswordv2"
            request.path = apiPath
            val langCode = Locale.getDefault().language
            request.language = langCode

            return executeRequest({ api.forgetPassword(request) })
        }

        // Takes a RegisterRequest like register but sends it to its own path through
        // updateCredentials.
        override suspend fun updateEmailPassword(request: RegisterRequest): ApiResult<Any?> {
            val apiPath = "servers/public/updateemailpassv2"
            request.path = apiPath
            val langCode = Locale.getDefault().language
            request.language = langCode

            return executeRequest({ api.updateCredentials(request) })
        }
    }
}
