package azul.ui.login

import auth.LoginRequest

private class PasswordUpdateLambda(val viewModel: LoginViewModel) : Function1<String, Unit> {
    override fun invoke(result: String) {
        val requestData = viewModel.requestData
        requestData.postValue((requestData.value as LoginRequest?)?.copy(password = result))
    }
}
