/*
 * Use case that requests tokens through the repository and maps a successful AuthTokenResponse to
 * OauthToken on the Right. A failed Result is returned as Left with its ErrorDetails.
 */
package oauth.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import oauth.data.entity.AuthTokenRequest
import oauth.domain.model.OauthToken
import oauth.domain.model.oauthTokenResponseMapper
import oauth.domain.repository.OauthRepository

class FetchToken(
    private val repository: OauthRepository,
) : ScopedUseCase<AuthTokenRequest, OauthToken>() {

    override suspend fun run(params: AuthTokenRequest): Either<ErrorDetails, OauthToken> {
        // Mirrors ConfirmPhoneCode's mapping, so both flows give callers an identical OauthToken.
        return when (val result = repository.fetchToken(params)) {
            is Result.Success -> Either.Right(oauthTokenResponseMapper(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
