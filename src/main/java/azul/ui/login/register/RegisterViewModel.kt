package azul.ui.login.register

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.createStringData
import azul.checker.observe
import azul.network.repositories.ConfigRepository
import azul.storage.sharedpreferences.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import registration.RegisterRequest

@HiltViewModel
class RegisterViewModel @Inject constructor(
    val application: Application,
    val sharedPreferences: PreferenceStore,
    val authRepository: ConfigRepository
) : BaseViewModel() {

    val nameEvents = createStringData()
    val emailEvents = createStringData()
    val passwordEvents = createStringData()

    internal val mutableRegisterSuccess = MutableLiveData<Boolean?>()
    val registerSuccess: LiveData<Boolean?> = mutableRegisterSuccess

    private val mutableForm = MutableLiveData<RegisterRequest?>(
        RegisterRequest()
    )

    val form: LiveData<RegisterRequest?> = mutableForm

    init {
        nameEvents.observe(viewModelScope) { result ->
            mutableForm.value = mutableForm.value?.copy(
                name = result
            )
        }
        emailEvents.observe(viewModelScope) { result ->
            mutableForm.value = mutableForm.value?.copy(
                email = result
            )
        }
        passwordEvents.observe(viewModelScope) { result ->
            mutableForm.value = mutableForm.value?.copy(
                password = result
            )
        }
    }
}
