/*
 * Shows the password update form, fills it from the stored login, and closes once the follow-up
 * reload succeeds. initViews binds the layout to UpdatePassViewModel, wires the submit button,
 * prefills the password, installs the back handler and starts the observers. Any form state change
 * clears the field errors. A true registerSuccess starts mainViewModel.load(false), and a true
 * messagesState from that shared activity model then pops this screen. The binding must already
 * exist when initViews runs, since every step dereferences it with !!.
 */
package azul.ui.login.updateinfo

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import azul.base.BaseViewModel
import azul.base.ClickDispatcher
import azul.checker.observe
import azul.network.models.auth.AuthResult
import azul.network.models.register.RegisterReq
import azul.storage.sharedpreferences.LoginTypeToken
import azul.ui.homei.MainViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.launch
import roksa.vpn.android.R
import app.databinding.UpdatePassBinding

@AndroidEntryPoint
internal class UpdatePassFragment : UpdatePassHiltBaseFragment<UpdatePassBinding>()
{
	override fun getLayoutId()
	: Int
		= R.layout.fragment_update_password
	val viewModel by viewModels<UpdatePassViewModel>()
	private val mainViewModel by activityViewModels<MainViewModel>()
	override fun getViewModel() : BaseViewModel = viewModel
	override fun initViews()
	{
		binding!!.lifecycleOwner = this
		binding!!.viewModel = viewModel
		binding!!.submitButton.setOnClickListener(ClickDispatcher(3, this))
		loadPreferences()
		setupBackHandler()
		setupObservers()
	}
	private fun loadPreferences()
	{
		val preferences = preferencesManager.preferences
		val json = preferences.getString("login_request", null)
		val gson = Gson()
		// Stored login info; unreadable or blank JSON counts as absent
		val loginInfo : AuthResult? = if (json != null)
		{
			try
			{
				if (json.isNotBlank()) gson.fromJson<AuthResult>(json, LoginTypeToken().type) else null
			}
			catch (e : JsonParseException)
			{
				e.printStackTrace()
				null
			}
			catch (e : IOException)
			{
				e.printStackTrace()
				null
			}
		}
		else
		{
			null
		}
		// Without a stored user the method returns here, leaving both the input and the form state
		// untouched.
		val userInfo = loginInfo?.user ?: return
		binding!!.passwordInput.setText(userInfo.password)
		val password = userInfo.password.toString()
		// This copies the current form value, so a null form state stays null, and postValue
		// applies the change later on the main thread.
		viewModel.mutableFormState.postValue(viewModel.mutableFormState.value?.copy(password = password))
	}
	private fun setupBackHandler()
	{
		// The callback is tied to viewLifecycleOwner, so it goes away with the view, and back
		// moves up one destination only while this screen is shown.
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
			findNavController().navigateUp()
		}
	}
	private fun setupObservers()
	{
		observe(viewModel.formState, ::onRegisterReq)
		observe(viewModel.registerSuccess, ::onRegisterSuccess)
		observe(mainViewModel.messagesState, ::onGetPlanSuccess)
	}
	private fun onRegisterReq(request : RegisterReq?)
	{
		// Every new form value, whatever it holds, clears the error text on all three layouts.
		binding!!.passwordLayout.error = null
		binding!!.confirmPasswordLayout.error = null
		binding!!.emailLayout.error = null
	}
	private fun onRegisterSuccess(result : Boolean?)
	{
		if (result == true)
		{
			viewModel.viewModelScope.launch {
				mainViewModel.load(false)
			}
		}
	}
	private fun onGetPlanSuccess(result : Boolean?)
	{
		if (result == true) findNavController().popBackStack()
	}
	
	companion object
	{
		const val DEFAULT_INDEX = 0
	}
}
