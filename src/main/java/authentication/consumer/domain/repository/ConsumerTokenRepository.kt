/*
 * Declares the three token operations that the use cases depend on; each one suspends and returns
 * a TokenResponse wrapped in Result, which the use cases split into success and error.
 */
package authentication.consumer.domain.repository

import authentication.consumer.data.entity.ConsumerCredentials
import authentication.consumer.data.entity.TokenResponse

import base.Result

interface ConsumerTokenRepository {
    suspend fun getConsumerToken(credentials: ConsumerCredentials): Result<TokenResponse>
    suspend fun checkConsumerToken(token: String): Result<TokenResponse>
    suspend fun refreshUserToken(refreshToken: String): Result<TokenResponse>
}
