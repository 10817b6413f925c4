/*
 * Use case that starts authorization through the repository and returns only the redirectUrl from
 * the init response on the Right. Failures come back as Left ErrorDetails.
 */
package oauth.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import oauth.data.entity.AuthInitRequest
import oauth.domain.repository.OauthRepository

class InitAuthorization(
    private val repository: OauthRepository,
) : ScopedUseCase<AuthInitRequest, String>() {

    override suspend fun run(params: AuthInitRequest): Either<ErrorDetails, String> {
        // Every field of AuthInitResponse other than redirectUrl is discarded here.
        return when (val result = repository.initRequest(params)) {
            is Result.Success -> Either.Right(result.data.redirectUrl)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
