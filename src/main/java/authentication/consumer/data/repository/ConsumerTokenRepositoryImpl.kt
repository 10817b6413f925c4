/*
 * Implements the consumer token repository by passing each call unchanged to the injected service
 * and returning its Result as is. It holds no state and adds no caching, checks or error handling.
 */
package authentication.consumer.data.repository

import authentication.consumer.data.entity.ConsumerCredentials
import authentication.consumer.data.entity.TokenResponse
import authentication.consumer.data.service.ConsumerTokenService
import authentication.consumer.domain.repository.ConsumerTokenRepository
import base.Result

class ConsumerTokenRepositoryImpl(
    private val service: ConsumerTokenService
) : ConsumerTokenRepository {

    override suspend fun checkConsumerToken(token: String): Result<TokenResponse> {
        return service.checkConsumerToken(token)
    }

    override suspend fun getConsumerToken(credentials: ConsumerCredentials): Result<TokenResponse> {
        return service.getConsumerToken(credentials)
    }

    /**
     * The refresh token goes to the service unchecked, even when empty.
     */
    override suspend fun refreshUserToken(refreshToken: String): Result<TokenResponse> {
        return service.refreshUserToken(refreshToken)
    }
}
