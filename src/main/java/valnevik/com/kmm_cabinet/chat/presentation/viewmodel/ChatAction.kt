/*
 * Closed set of chat commands; only SendMessage carries data, the message text.
 */
package valnevik.com.kmm_cabinet.chat.presentation.viewmodel

sealed class ChatAction {
    data class SendMessage(val message : String) : ChatAction()
    object LoadMessages : ChatAction()
    object CheckMessages : ChatAction()
    object CancelTimer : ChatAction()
}
