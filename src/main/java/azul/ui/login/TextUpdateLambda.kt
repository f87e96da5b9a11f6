package azul.ui.login

import android.text.TextUtils
import auth.LoginRequest

private class TextUpdateLambda(val viewModel: LoginViewModel) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            val requestData = viewModel.requestData
            requestData.value = (requestData.value as LoginRequest?)?.copy(token = value)
        }
    }
}
