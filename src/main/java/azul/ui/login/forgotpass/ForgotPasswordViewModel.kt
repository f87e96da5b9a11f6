/*
 * Publishes the outcome of a password reset as live data. The request runs in the view model's
 * scope, so it is cancelled when the view model is cleared.
 */
package azul.ui.login.forgotpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.network.repositories.AuthRepository
import azul.storage.sharedpreferences.PreferenceStore
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    preferenceStore: PreferenceStore,
    val authRepository: AuthRepository
) : BaseViewModel() {
    val mutableResult = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = mutableResult

    fun forgetPassword(email: String) {
        viewModelScope.launch(ForgetPasswordErrorHandler(this)) {
            requestForgetPassword(email)
        }
    }

}
