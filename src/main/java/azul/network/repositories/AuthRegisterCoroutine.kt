/*
 * Registers a user by running RegisterInner through AuthRepositoryImpl.execute with the same
 * RegisterRequest, then passes the AuthResult through AuthRegisterIdentity.
 */
package azul.network.repositories

import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import auth.AuthResult
import register.RegisterRequest

class AuthRegisterCoroutine(private val repository: AuthRepositoryImpl, private val request: RegisterRequest) : suspend () -> AuthResult {
  override suspend operator fun invoke(): AuthResult = repository.execute(request, RegisterInner(repository, request, null) as suspend () -> Any?, AuthRegisterIdentity())
}
