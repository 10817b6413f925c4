package chat.data.model

import kotlinx.serialization.Serializable

/**
 * Represents a response for a message in a conversation.
 *
 * @property id The unique identifier of the message.
 * @property username The username of the user who sent the message.
 * @property text The text of the message.
 * @property created The timestamp indicating when the message was created.
 * @property attachments List of attachments included with the message.
 */
@Serializable
data class MessageResponse(
    val id: Long,
    val username: String,
    val text: String,
    val created: String,
    val attachments: List<Attachment> = emptyList()

) {

    /**
     * Represents an attachment associated with a message.
     *
     * @property id The unique identifier of the attachment.
     * @property name The name of the attachment.
     */
    @Serializable
    data class Attachment(
        val id: Int,
        val name: String,
    )
}
