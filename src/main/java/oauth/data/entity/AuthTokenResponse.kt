/*
 * Serializable holder whose refresh_token, expires_in and client_id keys map onto camelCase
 * fields, while token keeps its name.
 */
package oauth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthTokenResponse(
    val token: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("client_id")
    val clientId: String
)
