/*
 * Binds the chat service to one account: each repository call forwards the order id and arguments
 * to ChatService with the stored accountId put first, and returns the service's Result unchanged.
 */
package chat.data.repository

import base.Result
import chat.data.model.MessageResponse
import chat.data.service.ChatService
import chat.domain.repository.ChatRepository
import java.util.HashMap

/**
 * accountId is fixed at construction, so each instance serves one account.
 */
class ChatRepositoryImpl(private val accountId: String,
                         private val service: ChatService) : ChatRepository {

    override suspend fun getMessages(orderId: String) = service.getMessages(accountId, orderId)

    override suspend fun isThereMessages(orderId: String) = service.isThereMessages(accountId, orderId)

    override suspend fun sendMessage(orderId: String, params: HashMap<String, Any>) =
            service.sendMessage(accountId, orderId, params)

}
