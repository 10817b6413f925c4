/*
 * Wraps an existing byte channel as outgoing body content; readFrom returns that same channel.
 */
package io.ktor.client.features.logging

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

class LoggingContent(val channel: ByteReadChannel) :
    OutgoingContent.ReadChannelContent() {
    override fun readFrom(): ByteReadChannel = channel
}
