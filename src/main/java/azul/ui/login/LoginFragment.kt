package azul.ui.login

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.s0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import azul.checker.LiveDataExtensions
import azul.ui.homei.MainViewModel
import app.databinding.LoginBinding
import f.d_2
import kotlinx.coroutines.launch
import roksa.vpn.android.R

class LoginFragment : LoginBaseFragment<LoginBinding>() {
    private val loginViewModel by viewModels<LoginViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Registered as a property initializer, so this happens during construction, which the
     * Activity Result API requires before the fragment is created.
     */
    private val getVpnRequestLauncher = registerForActivityResult(s0_2(1), ActivityResultHandler(this, 0))
    override val viewModel: BaseViewModel get() = loginViewModel

    init {
        registerForActivityResult(d_2(), ActivityResultHandler(this, 1))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun onViewCreated() {
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel
        // Each observer refers to a fragment method, named by its method name and JVM signature.
        LiveDataExtensions.observe(
            this,
            loginViewModel.loginResult,
            LoginSuccessReference(
                1, this, LoginFragment::class.java, "onLoginSuccess",
                "onLoginSuccess(Lazul/network/models/login/LoginRes;)V", 0
            )
        )
        val mainModel = mainViewModel
        LiveDataExtensions.observe(
            this,
            mainModel.ipResponse,
            IpResponseReference(
                1, this, LoginFragment::class.java, "onIpResponse",
                "onIpResponse(Lazul/network/models/ip/IpResponse;)V", 0
            )
        )
        LiveDataExtensions.observe(
            this,
            mainModel.configResult,
            ConfigReference(
                1, this, LoginFragment::class.java, "onConfig",
                "onConfig(Lazul/network/models/config/GetConfigRes;)V", 0
            )
        )
        LiveDataExtensions.observe(
            this,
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

        // Swaps the link0 markers in the string resource for an opening and closing anchor to the
        // privacy policy.
        privacyText = privacyText.replace(startingLink, pTextHealthDisclaimer)
        privacyText = privacyText.replace(endingLink, pTextHealthDisclaimerTag)

        // The Google, register and forgot-password listeners take only an index, not the fragment.
        binding.googleLayout.setOnClickListener(IndexedClickListener(0))

        binding.registerLayout.setOnClickListener(IndexedClickListener(1))

        binding.forgotPasswordButton.setOnClickListener(IndexedClickListener(2))

        // The sign-in, QR and clipboard listeners get the fragment and an index that picks the
        // action.
        binding.signInButton.setOnClickListener(LoginClickListener(this, 0))

        binding.qrCard.setOnClickListener(LoginClickListener(this, 1))

        binding.clipboardCard.setOnClickListener(LoginClickListener(this, 2))

        loginViewModel.setLoading(true)
        // Loading is shown first, and the start coroutine runs on the activity-scoped model, so it
        // outlives this fragment's view.
        mainModel.viewModelScope.launch(block = OnCreatedCoroutine(this, null))
    }
}
