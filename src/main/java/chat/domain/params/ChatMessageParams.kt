/*
 * Pairs an order id with the request body fields that SendChatMessageUseCase passes to
 * ChatRepository.sendMessage.
 */
package chat.domain.params

import java.util.HashMap

data class ChatMessageParams(val orderId: String, val params: HashMap<String, Any>)
