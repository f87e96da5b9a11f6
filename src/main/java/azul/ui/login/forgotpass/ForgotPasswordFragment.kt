/*
 * Shows the forgot-password screen and observes the reset view model's result. When that result
 * turns true, it shows a confirmation snackbar and navigates up. A false or null result leaves the
 * screen open.
 */
package azul.ui.login.forgotpass

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import azul.checker.observe
import azul.ui.login.LoginViewModel
import androidx.navigation.fragment.NavHostFragment
import azul.base.BaseViewModel
import azul.base.ClickDispatcher
import azul.ui.homei.MainAzulActivity
import app.databinding.ForgotPasswordBinding
import roksa.vpn.android.R

class ForgotPasswordFragment : ForgotPasswordBaseFragment<ForgotPasswordBinding>() {
    companion object {
        const val ZERO = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_forgot_password

    /**
     * This view model is shared with the hosting activity, while the reset view model below is
     * scoped to this fragment alone.
     */
    val viewModel: LoginViewModel by activityViewModels()
    @JvmField
    val viewModelDelegate: Lazy<ForgotPasswordViewModel> = viewModels()
    private val forgotPasswordViewModel get() = viewModelDelegate.value
    override fun getViewModel(): BaseViewModel = forgotPasswordViewModel

    override fun initViews() {
        binding!!.fragment = this
        with(forgotPasswordViewModel) {
            binding!!.button.setOnClickListener(ClickDispatcher(1, this@ForgotPasswordFragment))
            // The callback is tied to the view lifecycle, so it is removed when the view is
            // destroyed. Back then navigates up within the navigation graph.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                NavHostFragment.findNavController(this@ForgotPasswordFragment).navigateUp()
            }
            observe(result, ::onPasswordSuccess)
        }
    }

    private fun onPasswordSuccess(success: Boolean?) {
        // Comparing against true lets a null value count as not sent.
        if (true == success) {
            (activity as MainAzulActivity).showSnackbar(getString(R.string.reset_password_sent))
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
