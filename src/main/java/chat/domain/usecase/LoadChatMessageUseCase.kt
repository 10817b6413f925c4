/*
 * Loads an order's chat messages: the order id goes to getMessages, a success maps each response
 * to a ChatMessage inside Right, and an error's details become Left.
 */
package chat.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import chat.domain.mapper.apiMessageMapper
import chat.domain.model.ChatMessage
import chat.domain.repository.ChatRepository
import exceptions.model.ErrorDetails

class LoadChatMessageUseCase(private val repository: ChatRepository) : ScopedUseCase<String, List<ChatMessage>>() {

    override suspend fun run(params: String): Either<ErrorDetails, List<ChatMessage>> {
        return when (val result = repository.getMessages(params)) {
            is Result.Success -> {
                // Mapping keeps the response order, and an empty list gives an empty Right.
                Either.Right(result.data.map {apiMessageMapper.invoke(it) })
            }
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }

}
