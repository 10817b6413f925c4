/*
 * Implements OauthRepository by handing each request straight to OauthService and returning its
 * Result unchanged, with no mapping, caching or error translation at this layer.
 */
package oauth.data.repository

import base.Result
import oauth.data.entity.AuthInitRequest
import oauth.data.entity.AuthInitResponse
import oauth.data.entity.AuthTokenRequest
import oauth.data.entity.AuthTokenResponse
import oauth.data.entity.PhoneCodeRequest
import oauth.data.entity.PhoneNumberRequest
import oauth.data.entity.PhoneNumberResponse
import oauth.data.service.OauthService
import oauth.domain.repository.OauthRepository

class OauthRepositoryImpl(
    private val service: OauthService,
) : OauthRepository {

    override suspend fun addPhone(request: PhoneNumberRequest): Result<PhoneNumberResponse> = service.addPhone(request)

    /**
     * confirmPhone returns the same AuthTokenResponse type as fetchToken, so a confirmed phone
     * code ends in tokens rather than a phone-specific response.
     */
    override suspend fun confirmPhone(request: PhoneCodeRequest): Result<AuthTokenResponse> = service.confirmPhone(
        request,
    )

    override suspend fun fetchToken(request: AuthTokenRequest): Result<AuthTokenResponse> = service.fetchToken(request)

    override suspend fun initRequest(request: AuthInitRequest): Result<AuthInitResponse> = service.initRequest(request)
}
