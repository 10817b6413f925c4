/*
 * Exchanges consumer credentials for a token through the repository, using the same
 * Result-to-Either translation as the check and refresh use cases.
 */
package authentication.consumer.domain.usecase

import authentication.consumer.data.entity.ConsumerCredentials
import authentication.consumer.domain.model.TokenData
import authentication.consumer.domain.model.tokenResponseToDataMapper
import authentication.consumer.domain.repository.ConsumerTokenRepository

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

class GetConsumerToken(private val consumerTokenRepository: ConsumerTokenRepository) :
    ScopedUseCase<ConsumerCredentials, TokenData>() {
    /**
     * Credentials pass through unchanged, and only a successful TokenResponse is converted through
     * the shared mapper, so TokenData mirrors the response field for field.
     */
    override suspend fun run(consumerCredentials: ConsumerCredentials): Either<ErrorDetails, TokenData> =
        when (val result = consumerTokenRepository.getConsumerToken(consumerCredentials)) {
            is Result.Success -> {
                // Transform the token response to TokenData
                Either.Right(tokenResponseToDataMapper(result.data))
            }
            is Result.Error->{
                // Error details are forwarded as they are on the Left side.
                Either.Left(result.errorDetails)
            }

        }
    }
