/*
 * Use case that forwards a push token request to the repository and turns the repository's Result
 * into an Either for the ScopedUseCase base.
 */
package com.galnemex.aviaxaviata.plesso.push_sender.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import com.galnemex.aviaxaviata.plesso.push_sender.data.entity.PushSenderTokenRequest
import com.galnemex.aviaxaviata.plesso.push_sender.domain.repository.PushSenderRepository
import exceptions.model.ErrorDetails

class SendDevicePushToken(
    private val pushSenderRepository: PushSenderRepository
) : ScopedUseCase<PushSenderTokenRequest, String>() {

    override suspend fun run(params: PushSenderTokenRequest): Either<ErrorDetails, String> {
        // Success data becomes Right and error details become Left unchanged, so callers branch on
        // Either rather than Result.
        return when (val result = pushSenderRepository.sendDevicePushToken(params)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
