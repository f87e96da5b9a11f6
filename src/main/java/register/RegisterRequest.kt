package register

import azul.network.base.BaseRequest

/** Body of register and of the email and password update. */
data class RegisterRequest(
    val email: String? = null,
    val password: String? = null
) : BaseRequest()
