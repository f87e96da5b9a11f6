/*
 * Puts a new email into the request data with postValue; a null request value stays null.
 */
package azul.ui.login


private class EmailUpdateLambda(val viewModel: LoginViewModel) : Function1<String, Unit> {
    override fun invoke(result: String) {
        val requestData = viewModel.requestData
        requestData.postValue(requestData.value?.copy(email = result))
    }
}
