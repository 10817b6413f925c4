/*
 * Stateless refund button row whose id and content both return the identifier extension value of
 * the instance. It declares no equals or hashCode, so two instances compare by reference.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

class AviaOrderRefundButtonModel : DelegateAdapterItem {
    override fun id(): String {
        return this.identifier
    }

    override fun payload(other: Any): Payloadable {
        return ChangePayload.None
    }

    override fun content(): String {
        return this.identifier
    }
}
