/*
 * Serializable token payload: absent token fields decode as null and absent valid as true, but
 * expires_in must be present.
 */
package authentication.consumer.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    val token: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    val expiresIn: Double,
    val valid: Boolean = true
)
