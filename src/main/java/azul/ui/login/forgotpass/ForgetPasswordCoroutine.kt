package azul.ui.login.forgotpass

import password.ForgetPasswordRequest

// Sends the reset request and hands every emitted result to the view model.
internal suspend fun ForgotPasswordViewModel.requestForgetPassword(email: String) {
    // Suspends until the flow completes. Every emission goes to a new collector.
    authRepository.forgetPassword(ForgetPasswordRequest(email)).collect(
        PasswordResultCollector(
            this
        )
    )
}
