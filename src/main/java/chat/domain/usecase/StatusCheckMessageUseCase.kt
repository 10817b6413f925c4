/*
 * Checks whether an order has chat messages by calling isThereMessages with the order id, passing
 * a successful Boolean through as Right and an error's details as Left.
 */
package chat.domain.usecase

import base.Either
import base.Result
import base.ScopedUseCase
import chat.domain.repository.ChatRepository
import exceptions.model.ErrorDetails

class StatusCheckMessageUseCase(private val repository: ChatRepository) : ScopedUseCase<String, Boolean>() {

    override suspend fun run(params: String): Either<ErrorDetails, Boolean> {
        return when (val result = repository.isThereMessages(params)) {
            is Result.Success -> Either.Right(result.data)
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }

}
