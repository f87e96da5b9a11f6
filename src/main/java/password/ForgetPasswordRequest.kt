package password

import azul.network.base.BaseRequest

/** Body of the forgot-password call. */
data class ForgetPasswordRequest(val email: String?) : BaseRequest()
