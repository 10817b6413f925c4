/*
 * Serializable holder of a hash and an expiry value read from key expire_in.
 */
package oauth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberResponse(
    val hash: String,
    @SerialName("expire_in")
    val expireIn: Long
)
