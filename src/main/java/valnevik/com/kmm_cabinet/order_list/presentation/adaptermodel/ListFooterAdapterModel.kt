/*
 * Wraps a footer state as a list row; identity and content are the state object, and changes carry
 * no payload.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class ListFooterAdapterModel(
    val footerState: ListFooterState
) : DelegateAdapterItem {
    override fun id(): Any = footerState

    override fun content(): Any = footerState

    override fun payload(other: Any): DelegateAdapterItem.Payloadable =
        DelegateAdapterItem.ChangePayload.None
}
