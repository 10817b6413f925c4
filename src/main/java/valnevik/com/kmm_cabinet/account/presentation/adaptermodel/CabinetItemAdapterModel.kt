/*
 * Marks the cabinet menu row for the delegate adapter. id and content both return the imported
 * identifier, and payload always reports ChangePayload.None.
 */
package valnevik.com.kmm_cabinet.account.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class CabinetItemAdapterModel : DelegateAdapterItem {
    override fun id(): Any = identifier
    override fun content(): Any = identifier
    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
}
