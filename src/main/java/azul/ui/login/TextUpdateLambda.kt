/*
 * Sets the token in the request data at once, skipping null or empty input and any null request
 * value.
 */
package azul.ui.login

import android.text.TextUtils

private class TextUpdateLambda(val viewModel: LoginViewModel) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            val requestData = viewModel.requestData
            requestData.value = requestData.value?.copy(token = value)
        }
    }
}
