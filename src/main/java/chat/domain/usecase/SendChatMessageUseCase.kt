/*
 * Sends one chat message: the order id and body fields from ChatMessageParams go to
 * ChatRepository.sendMessage, the returned MessageResponse is mapped to a ChatMessage inside
 * Right, and a Result.Error yields its details as Left.
 */
package chat.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import chat.domain.mapper.apiMessageMapper
import chat.domain.model.ChatMessage
import chat.domain.params.ChatMessageParams
import chat.domain.repository.ChatRepository
import exceptions.model.ErrorDetails

class SendChatMessageUseCase(private val repository: ChatRepository) : ScopedUseCase<ChatMessageParams, ChatMessage>() {

    override suspend fun run(params: ChatMessageParams): Either<ErrorDetails, ChatMessage> {
        return when (val result = repository.sendMessage(params.orderId, params.params)) {
            is Result.Success -> Either.Right(apiMessageMapper.invoke(result.data))
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }

}
