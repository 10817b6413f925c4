/*
 * Serializable holder mapping the JSON key redirect_url onto its only field.
 */
package oauth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthInitResponse(
    @SerialName("redirect_url")
    val redirectUrl: String)
