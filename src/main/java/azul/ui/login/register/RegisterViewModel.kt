/*
 * Holds the registration form as LiveData and updates it from three per-field event flows. Each
 * flow replaces one field of the current request through copy. The form starts as an empty
 * RegisterRequest, so the copies have a value to build on, and every update re-emits the whole
 * form to observers.
 */
package azul.ui.login.register

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.FlowFactory
import azul.network.repositories.AuthRepository
import azul.storage.sharedpreferences.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import register.RegisterRequest

@HiltViewModel
class RegisterViewModel @Inject constructor(
    val application: Application,
    val sharedPreferences: PreferenceStore,
    val authRepository: AuthRepository
) : BaseViewModel() {

    val nameEvents = FlowFactory.create()
    val emailEvents = FlowFactory.create()
    val passwordEvents = FlowFactory.create()

    /**
     * Internal so the registerRequest extension can post to it, while the screen observes only the
     * read-only registerSuccess.
     */
    internal val mutableRegisterSuccess = MutableLiveData<Boolean?>()
    val registerSuccess: LiveData<Boolean?> = mutableRegisterSuccess

    private val mutableForm = MutableLiveData<RegisterRequest?>(
        RegisterRequest()
    )

    val form: LiveData<RegisterRequest?> = mutableForm

    init {
        // Each binding is tied to viewModelScope, so field updates stop once the view model is
        // cleared.
        FlowFactory.bind(nameEvents, viewModelScope) { result ->
            mutableForm.value = mutableForm.value?.copy(
                name = result
            )
        }
        FlowFactory.bind(emailEvents, viewModelScope) { result ->
            mutableForm.value = mutableForm.value?.copy(
                email = result
            )
        }
        FlowFactory.bind(passwordEvents, viewModelScope) { result ->
            mutableForm.value = mutableForm.value?.copy(
                password = result
            )
        }
    }
}
