/*
 * Converts an API message response into the domain ChatMessage, carrying the created field over as
 * date.
 */
package chat.domain.mapper

import chat.data.model.MessageResponse
import chat.domain.model.ChatMessage

val apiMessageMapper: (MessageResponse) -> ChatMessage = { messageResponse ->
    ChatMessage(
            messageResponse.id.toInt(),
            messageResponse.text,
            messageResponse.username,
            messageResponse.created)
}
