/*
 * Contract for submitting a device push token request, answering with a Result holding a string or
 * error details.
 */
package com.galnemex.aviaxaviata.plesso.push_sender.domain.repository

import base.Result
import com.galnemex.aviaxaviata.plesso.push_sender.data.entity.PushSenderTokenRequest

interface PushSenderRepository {
    suspend fun sendDevicePushToken(requestPushSender: PushSenderTokenRequest): Result<String>
}
