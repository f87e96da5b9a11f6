/*
 * Runs the credentials update through the AuthRepositoryImpl's execute, passing the
 * RegisterRequest both as req and into UpdatePasswordInnerBlock, then through the pass-through
 * UpdatePasswordResultMapper.
 */
package azul.network.repositories

import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import register.RegisterRequest

class UpdatePasswordBlock(
    private val repository: AuthRepositoryImpl,
    private val passwordRequest: RegisterRequest
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        return repository.execute(req = passwordRequest, apiCall = UpdatePasswordInnerBlock(repository, passwordRequest), transform = UpdatePasswordResultMapper)
    }
}
