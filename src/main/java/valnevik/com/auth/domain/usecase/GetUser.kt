/*
 * Loads the user for a token and turns the repository's Result into an Either. Success data
 * becomes Right, and the exception from Error becomes Left.
 */
package valnevik.com.auth.domain.usecase

import base.Either
import base.SuspendableUseCase
import valnevik.com.auth.domain.repository.AuthRepository
import valnevik.com.cabinet.model.User
import com.galnemex.networkkit.data.model.Result

class GetUser(
    private val repository: AuthRepository
) : SuspendableUseCase<String, User> {

    /**
     * The when has no else branch, so Success and Error must cover every Result.
     */
    override suspend fun run(token: String) = when(val result = repository.getUser(token)) {
        is Result.Success -> Either.Right(result.data)
        is Result.Error -> Either.Left(result.exception)
    }
}
