package register

import azul.network.base.BaseRequest

/** Body of register and of the email and password update. */
data class RegisterRequest(
    val email: String? = null,
    val password: String? = null,
    val name: String? = null,
    val encryptedEmail: String? = null,
    val confirmPassword: String? = null,
    val currentPassword: String? = null
) : BaseRequest()
