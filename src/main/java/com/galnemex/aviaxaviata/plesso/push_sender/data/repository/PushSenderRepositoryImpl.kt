/*
 * Implements the domain repository by passing each push-token request straight to
 * PushSenderService, so callers get that service's Result unchanged, whether success text or error
 * details.
 */
package com.galnemex.aviaxaviata.plesso.push_sender.data.repository

import base.Result

import com.galnemex.aviaxaviata.plesso.push_sender.data.entity.PushSenderTokenRequest
import com.galnemex.aviaxaviata.plesso.push_sender.data.service.PushSenderService
import com.galnemex.aviaxaviata.plesso.push_sender.domain.repository.PushSenderRepository

class PushSenderRepositoryImpl(private val service: PushSenderService) : PushSenderRepository {

    override suspend fun sendDevicePushToken(request: PushSenderTokenRequest): Result<String> =
        service.sendDevicePushToken(request)

}
