package azul.network.models.register

/** The update-password form, under the name the screen reads it by. */
typealias RegisterReq = register.RegisterRequest
