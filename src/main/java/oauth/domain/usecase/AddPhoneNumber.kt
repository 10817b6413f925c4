/*
 * Use case that submits a phone number through the repository and converts the Result into an
 * Either. Success data is mapped to OauthPhoneHash on the Right, and Error details pass through on
 * the Left.
 */
package oauth.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import oauth.data.entity.PhoneNumberRequest
import oauth.domain.model.OauthPhoneHash
import oauth.domain.model.phoneNumberResponseMapper
import oauth.domain.repository.OauthRepository

class AddPhoneNumber(
    private val repository: OauthRepository,
) : ScopedUseCase<PhoneNumberRequest, OauthPhoneHash>() {

    override suspend fun run(params: PhoneNumberRequest): Either<ErrorDetails, OauthPhoneHash> {
        // This when has no else branch, so a new Result subtype makes it fail to compile until
        // handled.
        return when (val result = repository.addPhone(params)) {
            is Result.Success -> Either.Right(phoneNumberResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
