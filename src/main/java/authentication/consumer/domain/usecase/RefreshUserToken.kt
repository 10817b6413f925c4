/*
 * Requests new token data with a refresh token, mapping a successful response to TokenData and
 * passing repository errors through as ErrorDetails.
 */
package authentication.consumer.domain.usecase

import authentication.consumer.domain.model.TokenData
import authentication.consumer.domain.model.tokenResponseToDataMapper
import authentication.consumer.domain.repository.ConsumerTokenRepository

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

class RefreshUserToken(private val consumerTokenRepository: ConsumerTokenRepository) :
    ScopedUseCase<String, TokenData>() {
    /**
     * The refresh token goes straight to the repository with no local validation, so the outcome
     * depends entirely on the repository call.
     */
    override suspend fun run(refreshToken: String): Either<ErrorDetails, TokenData> =
        when (val result = consumerTokenRepository.refreshUserToken(refreshToken)) {
            is Result.Success -> {
                // Transform the Success result to TokenData
                Either.Right(tokenResponseToDataMapper(result.data))
            }
            is Result.Error->{
                Either.Left(result.errorDetails)
            }

        }
}
