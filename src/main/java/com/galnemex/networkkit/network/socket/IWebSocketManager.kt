/*
 * Declares the socket contract: listen to a URL as a flow of SocketState, send text, and close
 * with a code and reason.
 */
package com.galnemex.networkkit.network.socket

import com.galnemex.networkkit.data.model.SocketState
import kotlinx.coroutines.flow.Flow

interface IWebSocketManager {
    suspend fun startToListen(url: String): Flow<SocketState>?
    suspend fun sendMessage(messages: String): Boolean?
    fun close(code: Int, reason: String): Boolean
}
