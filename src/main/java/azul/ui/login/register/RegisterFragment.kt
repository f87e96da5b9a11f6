/*
 * Drives the registration screen. It binds the register view model to the layout and clears field
 * errors whenever the form changes. It reacts to success in two stages. When registration
 * succeeds, it asks the activity-scoped main view model to load. When that model then reports its
 * messages state as true, the screen shows a snackbar and removes itself from the back stack.
 */
package azul.ui.login.register

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import azul.base.BaseViewModel
import azul.base.ClickDispatcher
import azul.checker.observe
import azul.ui.homei.MainAzulActivity
import azul.ui.homei.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RegisterBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import register.RegisterRequest
import roksa.vpn.android.R

@AndroidEntryPoint
class RegisterFragment : RegisterHiltBaseFragment<RegisterBinding>() {

    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    /**
     * Held as a Lazy and read through registerVm, so the view model is created only on first
     * access.
     */
    private val registerViewModelLazy: Lazy<RegisterViewModel> = viewModels<RegisterViewModel>()

    private val mainVm: MainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_register

    override fun getViewModel(): BaseViewModel = registerVm

    override fun initViews() {
        binding!!.lifecycleOwner = this
        binding!!.viewModel = registerVm

        binding!!.submitButton.setOnClickListener(ClickDispatcher(2, this))

        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and does not outlive this screen's view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) { findNavController().navigateUp() }

        registerVm.run {
            observe(form, ::onRegisterReq)
            observe(registerSuccess, ::onRegisterSuccess)
        }

        observe(mainVm.messagesState, ::onGetPlanSuccess)
    }

    /**
     * Observed from initViews, so it runs for the initial empty request and again on every field
     * edit. Each edit clears any error shown on the three layouts.
     */
    private fun onRegisterReq(request: RegisterRequest?) {
        binding!!.emailLayout.error = null
        binding!!.passwordLayout.error = null
        binding!!.confirmPasswordLayout.error = null
    }

    private fun onRegisterSuccess (success: Boolean?) {
        if (success == true) {
            // Launched in the register view model's scope, so the load is cancelled if that model
            // is cleared.
            registerVm.viewModelScope.launch { mainVm.load(false) }
        }
    }

    private fun onGetPlanSuccess(success: Boolean?) {
        if (success == true) {
            // Tied to the view, so a screen that goes away during the delay is not touched. Only
            // this screen is popped, also when a second plan arrives during the delay.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(200)
                (activity as MainAzulActivity).showSnackbar(getString(R.string.registration_successful))
                findNavController().popBackStack(R.id.fragment_register, true)
            }
        }
    }

    private val registerVm get() = registerViewModelLazy.value

}
