/*
 * Wraps one incoming ChatMessage as a list item. Its id and its content are both that message, and
 * payload always reports no partial change.
 */
package valnevik.com.kmm_cabinet.chat.presentation.adaptermodel

import chat.domain.model.ChatMessage

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class AviaChatReceiverAdapterModel(val message: ChatMessage) : DelegateAdapterItem {

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

    override fun content() = message

    override fun id() = message
}
