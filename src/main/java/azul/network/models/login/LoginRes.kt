package azul.network.models.login

/** The answer of a login. */
typealias LoginRes = auth.AuthResult
