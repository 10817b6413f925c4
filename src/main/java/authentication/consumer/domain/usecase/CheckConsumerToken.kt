/*
 * Validates an existing token through the repository and turns the outcome into an Either: mapped
 * TokenData on success, or the repository's ErrorDetails on failure.
 */
package authentication.consumer.domain.usecase

import authentication.consumer.domain.model.TokenData
import authentication.consumer.domain.model.tokenResponseToDataMapper
import authentication.consumer.domain.repository.ConsumerTokenRepository

import base.Either
import base.Result
import base.ScopedUseCase

import exceptions.model.ErrorDetails

class CheckConsumerToken(private val consumerTokenRepository: ConsumerTokenRepository) :
    ScopedUseCase<String, TokenData>() {
    /**
     * The when has no else branch, so Success and Error are the only Result cases it has to
     * handle.
     */
    override suspend fun run(token: String): Either<ErrorDetails, TokenData> =
        when (val result = consumerTokenRepository.checkConsumerToken(token)) {
            is Result.Success -> {
                // Transform the Success result to TokenData
                Either.Right(tokenResponseToDataMapper(result.data))
            }
            is Result.Error->{
                Either.Left(result.errorDetails)
            }

        }
}
