/*
 * Models a socket connection's events as a closed set of states: opened, a received text message,
 * a failure carrying its exception, and closed.
 */
package com.galnemex.networkkit.data.model

sealed class SocketState {
    object Opened : SocketState()

    // Messages are only equal to the same instance
    class Message(val data: String) : SocketState() {
        /**
         * So two messages with the same data still compare unequal, and hashCode keeps the
         * identity hash to stay consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) return false
            return super.equals(other)
        }

        override fun hashCode(): Int = super.hashCode()

        override fun toString(): String = "Message(data=$data)"
    }

    data class Fail(val exception: Exception) : SocketState()
    object Closed : SocketState()
}
