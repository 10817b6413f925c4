/*
 * Chat data operations keyed by order id, each returning a Result that the chat use cases unwrap
 * into Either values.
 */
package chat.domain.repository

import base.Result
import chat.data.model.MessageResponse
import java.util.HashMap

interface ChatRepository {

    suspend fun getMessages(orderId: String): Result<List<MessageResponse>>

    suspend fun isThereMessages(orderId: String): Result<Boolean>

    suspend fun sendMessage(orderId: String, params: HashMap<String, Any>): Result<MessageResponse>

}
