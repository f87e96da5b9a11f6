/*
 * Holds the login form as a LoginRequest in LiveData and runs login in viewModelScope. The request
 * is filled from the Firebase messaging token and from the email and password typed into two
 * flows. Each update copies the current request with one field replaced, so the fields build up in
 * one object. Login uses either the request passed in or, when asked to retrieve, the data saved
 * in preferences.
 */
package azul.ui.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.FlowFactory
import auth.AuthResult
import azul.network.repositories.AuthRepository
import azul.storage.sharedpreferences.PreferenceStore
import azul.ui.homei.ListResultListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import auth.LoginRequest

class LoginViewModel (
    val application: Application,
    val preferences: PreferenceStore,
    val authRepository: AuthRepository
): BaseViewModel (
) {
    private val loginResultData = MutableLiveData<AuthResult?>()
    val loginResult = loginResultData

    val emailFlow = FlowFactory.create()
    val passwordFlow = FlowFactory.create()
    private val stateMLD: MutableLiveData<LoginRequest> = MutableLiveData(LoginRequest())
    val state = stateMLD

    private val date: String = ""

    init {
        // The token arrives later through a task listener, and copy keeps any email and password
        // already set; a failure or cancel leaves fcmToken at its default.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                stateMLD.value = state.value?.copy(fcmToken = token)
            }
            .addOnFailureListener { e ->
            }
            .addOnCanceledListener {
            }
            .addOnCompleteListener(ListResultListener())

        FlowFactory.bind(emailFlow, viewModelScope) { email ->
            stateMLD.value = state.value?.copy(email = email)
        }

        FlowFactory.bind(passwordFlow, viewModelScope) { password ->
            stateMLD.value = state.value?.copy(password = password)
        }
    }

    // The names the login screen and its helpers use.
    val requestData: MutableLiveData<LoginRequest> get() = stateMLD
    val requestLive: LiveData<LoginRequest> get() = state
    /**
     * A new LiveData is built from the current result on each read, so it does not follow later
     * results.
     */
    val loggedIn: LiveData<Boolean> get() = MutableLiveData(loginResult.value != null)
    fun login(loginRequest: LoginRequest? = null, loading: Boolean? = false) = loginResponse(loginRequest, loading)

    fun loginResponse(
        loginRequest: LoginRequest? = null,
        isRetrieve: Boolean? = false
    ) {

        var loginRequest = loginRequest

        // When isRetrieve is true, the argument is replaced by the saved login data; null or false
        // keeps it.
        if (isRetrieve == true) {
            loginRequest = preferences.getLoginData()
        }

        viewModelScope.launch(LoginExceptionHandler(this)) { loginCoroutine(this@LoginViewModel, loginRequest, loginRequest) }
    }
}
