/*
 * Login screen fragment that binds the layout to a LoginViewModel scoped to this fragment and a
 * MainViewModel shared with the activity. It forwards the login result and three MainViewModel
 * streams (IP response, config and config failure) to small lambda objects, wires six click
 * targets and starts a start-up coroutine. The scan and Google sign-in result launchers share one
 * handler class, told apart by an index.
 */
package azul.ui.login

import androidx.fragment.app.activityViewModels
import com.journeyapps.barcodescanner.ScanContract
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.observe
import azul.ui.homei.MainViewModel
import azul.network.models.config.GetConfigRes
import azul.network.models.login.LoginRes
import ipinfo.ConfigResult2
import app.databinding.LoginBinding
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import roksa.vpn.android.R

class LoginFragment : LoginBaseFragment<LoginBinding>() {
    private val loginViewModel by viewModels<LoginViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * registerForActivityResult must run before the fragment is created, so the launchers are set
     * up as a property and in init; index 0 marks the scan result.
     */
    val scanLauncher = registerForActivityResult(ScanContract(), ActivityResultHandler(this, 0))
    val viewModel: LoginViewModel get() = loginViewModel
    override fun getViewModel(): BaseViewModel = viewModel

    /** Gets the Google sign-in's result. */
    val googleSignInLauncher: ActivityResultLauncher<Intent>

    init {
        // Index 1 marks the Google sign-in result for the shared handler.
        googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun initViews() {
        binding!!.lifecycleOwner = this
        binding!!.viewModel = loginViewModel
        // The observers use viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is.
        observe(
            viewLifecycleOwner,
            loginViewModel.loginResult,
            LoginSuccessReference(
                1, this, LoginFragment::class.java, "onLoginSuccess",
                "onLoginSuccess(Lazul/network/models/login/LoginRes;)V", 0
            )
        )
        val mainModel = mainViewModel
        observe(
            viewLifecycleOwner,
            mainModel.ipResponse,
            IpResponseReference(
                1, this, LoginFragment::class.java, "onIpResponse",
                "onIpResponse(Lazul/network/models/ip/IpResponse;)V", 0
            )
        )
        observe(
            viewLifecycleOwner,
            mainModel.configResult,
            ConfigReference(
                1, this, LoginFragment::class.java, "onConfig",
                "onConfig(Lazul/network/models/config/GetConfigRes;)V", 0
            )
        )
        observe(
            viewLifecycleOwner,
            mainModel.exceptionStateLive,
            AppConfigFailureReference(
                1, this, LoginFragment::class.java, "onAppConfigFailure",
                "onAppConfigFailure(Ljava/lang/Throwable;)V", 0
            )
        )

        var privacyText = getString(R.string.agree_the_privacy_policy)
        var startingLink = "<link0>"
        var endingLink = "</link0>"
        var pTextHealthDisclaimer = "<a href='https://privacy.example/privacy.html'><font color=#0000FF>"
        var pTextHealthDisclaimerTag = "</font></a>"

        // Swaps the <link0> markers in the privacy string for an HTML anchor with blue text.
        privacyText = privacyText.replace(startingLink, pTextHealthDisclaimer)
        privacyText = privacyText.replace(endingLink, pTextHealthDisclaimerTag)

        // These three listeners get only an index, while the next three also get this fragment.
        binding!!.googleLayout.setOnClickListener(IndexedClickListener(0))

        binding!!.registerLayout.setOnClickListener(IndexedClickListener(1))

        binding!!.forgotPasswordButton.setOnClickListener(IndexedClickListener(2))

        binding!!.signInButton.setOnClickListener(LoginClickListener(this, 0))

        binding!!.qrCard.setOnClickListener(LoginClickListener(this, 1))

        binding!!.clipboardCard.setOnClickListener(LoginClickListener(this, 2))

        // Loading is switched on before the start-up coroutine starts. That coroutine runs on the
        // activity-scoped view model, so it is not cancelled with this fragment's view.
        loginViewModel.setLoading(true)
        mainModel.viewModelScope.launch(block = OnCreatedCoroutine(this, null))
    }

    /**
     * Each handler wraps this fragment in a new lambda object on every call and passes the
     * observed value through.
     */
    fun onLoginSuccess(result: LoginRes?) {
        NavigateOnSessionLambda(this)(result)
    }

    fun onIpResponse(result: ConfigResult2?) = LoginRequestObserverLambda(this)(result)

    fun onConfig(config: GetConfigRes?) = AccountChangedLambda(this)(config)

    fun onAppConfigFailure(exception: Throwable) = AppConfigFailureLambda(this)(exception)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
