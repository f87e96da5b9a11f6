/*
 * Returns the AuthResult unchanged; AuthRegisterCoroutine uses it as its mapper.
 */
package azul.network.repositories

import auth.AuthResult

class AuthRegisterIdentity : (AuthResult) -> AuthResult {
  override operator fun invoke(it: AuthResult): AuthResult = it
}
