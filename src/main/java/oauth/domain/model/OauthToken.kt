/*
 * Domain token model: token, refreshToken and expiresIn, copied from AuthTokenResponse.
 */
package oauth.domain.model

data class OauthToken(
    val token: String,
    val refreshToken: String,
    val expiresIn: Long,
)
