/*
 * Domain form of one chat message, as built by apiMessageMapper from a MessageResponse.
 */
package chat.domain.model

data class ChatMessage(val id: Int, val text: String,
                       val username: String,
                       val date: String)
