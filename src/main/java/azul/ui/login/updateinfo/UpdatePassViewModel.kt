/*
 * Keeps the password update form state and sends it to the auth repository. Three input flows are
 * bound in init, and each copies one field into mutableFormState. registerRequest reads that state
 * and encrypts the current password. It then turns the repository's emissions into the loading
 * flag, into a saved login plus a true registerSuccess, or into a posted error.
 */
package azul.ui.login.updateinfo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.base.encryptPayload
import azul.checker.FlowFactory
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import register.RegisterRequest
import auth.LoginRequest
import azul.network.repositories.AuthRepository
import azul.storage.sharedpreferences.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class UpdatePassViewModel
	@Inject constructor(
	val application : Application,
	val preferences : PreferenceStore,
	val authRepository : AuthRepository,
) : BaseViewModel()
{
	val registerPasswordFlow = FlowFactory.create()
	val registerConfirmFlow = FlowFactory.create()
	val registerEmailFlow = FlowFactory.create()
	val mutableRegisterSuccess = MutableLiveData<Boolean>()
	val registerSuccess: LiveData<Boolean> = mutableRegisterSuccess
	// Starts as an empty RegisterRequest so that the first copy in each flow handler has a value
	// to copy from.
	val mutableFormState = MutableLiveData<RegisterRequest?>(RegisterRequest())
	val formState: LiveData<RegisterRequest?> = mutableFormState
	init
	{
		// If the form state is ever null, copy yields null and every later edit stays null.
		FlowFactory.bind(registerPasswordFlow, viewModelScope) { result : String ->
			mutableFormState.postValue(mutableFormState.value?.copy(password = result))
		}
		FlowFactory.bind(registerConfirmFlow, viewModelScope) { result : String ->
			mutableFormState.postValue(mutableFormState.value?.copy(confirmPassword = result))
		}
		FlowFactory.bind(registerEmailFlow, viewModelScope) { result : String ->
			mutableFormState.postValue(mutableFormState.value?.copy(email = result))
		}
	}
	fun registerRequest()
	{
		launchSafely(block = {
			val ui = formState.value ?: return@launchSafely
			val finalUi = ui.run { copy(currentPassword = currentPassword?.let { encryptPayload(application, it) }) }
			authRepository.updateEmailPassword(finalUi).collect {
				when (it)
				{
					is NetworkLoading ->
					{
						// Only the Loading subtype shows progress, and any other NetworkLoading
						// value clears it.
						setLoading(it is NetworkLoading.Loading)
					}
					is NetworkSuccess<*> ->
					{
						// Set only to true here, so a later success triggers no change for
						// observers. The changed login is saved first, so the reload logs in with it.
						preferences.put(preferences.sharedPreferences, "login_request", LoginRequest(ui.email, ui.password, false))
						mutableRegisterSuccess.value = true
					}
					is NetworkError   ->
					{
						postError(it.error)
					}
				}
			}
		})
	}
}
