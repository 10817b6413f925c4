/*
 * Declares the four suspend OAuth calls the use cases depend on, each wrapping its response in a
 * Result.
 */
package oauth.domain.repository

import base.Result
import oauth.data.entity.AuthInitRequest
import oauth.data.entity.AuthInitResponse
import oauth.data.entity.AuthTokenRequest
import oauth.data.entity.AuthTokenResponse
import oauth.data.entity.PhoneCodeRequest
import oauth.data.entity.PhoneNumberRequest
import oauth.data.entity.PhoneNumberResponse

interface OauthRepository {
    suspend fun initRequest(request: AuthInitRequest): Result<AuthInitResponse>
    suspend fun fetchToken(request: AuthTokenRequest): Result<AuthTokenResponse>
    suspend fun addPhone(request: PhoneNumberRequest): Result<PhoneNumberResponse>
    /**
     * Returns the same response type as fetchToken, so both can share one token mapper.
     */
    suspend fun confirmPhone(request: PhoneCodeRequest): Result<AuthTokenResponse>
}
