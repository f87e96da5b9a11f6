/*
 * Nests an optional user inside the login; both values default to null.
 */
package azul.network.models.auth

/** A stored login as the update-password screen reads it: its user and that user's password. */
data class AuthResult(val user: User? = null) {
    data class User(val password: String? = null)
}
