/*
 * Marks a date divider row. Its id and its content both come from identifier, and payload always
 * reports no partial change.
 */
package valnevik.com.kmm_cabinet.chat.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class AviaChatDateDividerAdapterModel : DelegateAdapterItem {

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

    override fun content() = identifier

    override fun id() = identifier
}
