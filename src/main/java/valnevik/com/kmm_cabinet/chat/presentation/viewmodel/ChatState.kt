/*
 * Closed set of chat states: adapter items to show, a loading flag, three error kinds, or send
 * success.
 */
package valnevik.com.kmm_cabinet.chat.presentation.viewmodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class ChatState {
    data class SubmitList(val items : List<DelegateAdapterItem>) : ChatState()
    data class LoadingState(val isLoading: Boolean): ChatState()
    data class MessageSendingError(val message : String? = null): ChatState()
    data class MessageLoadingError(val message : String? = null): ChatState()
    /**
     * Message is private, so it can't be read from outside.
     */
    data class MessageCheckingError(private val message : String? = null): ChatState()
    object SuccessSendMessage: ChatState()
}
