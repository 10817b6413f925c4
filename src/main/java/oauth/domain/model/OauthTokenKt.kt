/*
 * Copies AuthTokenResponse into OauthToken field for field; FetchToken and ConfirmPhoneCode both
 * apply it, so both produce the same OauthToken shape.
 */
@file:JvmName("OauthTokenKt")

package oauth.domain.model

import oauth.data.entity.AuthTokenResponse

val oauthTokenResponseMapper: (AuthTokenResponse) -> OauthToken =
    {
        OauthToken(
            token = it.token,
            refreshToken = it.refreshToken,
            expiresIn = it.expiresIn,
        )
    }
