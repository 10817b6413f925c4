/*
 * Serializable body that pairs a phone number with a device push token, encoded under the keys
 * phone_number and token.
 */
package com.galnemex.aviaxaviata.plesso.push_sender.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushSenderTokenRequest(
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("token")
    val fcmToken: String
)
