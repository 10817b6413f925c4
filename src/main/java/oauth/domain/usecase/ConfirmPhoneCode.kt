/*
 * Use case that sends a phone confirmation code and turns a successful token response into
 * OauthToken on the Right. A Result.Error becomes Either.Left carrying its ErrorDetails as is.
 */
package oauth.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import oauth.data.entity.PhoneCodeRequest
import oauth.domain.model.OauthToken
import oauth.domain.model.oauthTokenResponseMapper
import oauth.domain.repository.OauthRepository

class ConfirmPhoneCode(
    private val repository: OauthRepository,
) : ScopedUseCase<PhoneCodeRequest, OauthToken>() {

    override suspend fun run(params: PhoneCodeRequest): Either<ErrorDetails, OauthToken> {
        // The exhaustive when over Result means no failure is thrown from here; every error is
        // returned as Left.
        return when (val result = repository.confirmPhone(params)) {
            is Result.Success -> Either.Right(oauthTokenResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
