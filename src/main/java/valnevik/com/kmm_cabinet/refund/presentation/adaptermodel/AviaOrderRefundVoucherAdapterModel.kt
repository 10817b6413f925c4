/*
 * Stateless voucher row built like the button model. id and content both give the identifier
 * extension value of the instance, payload never reports a change, and equality is by reference.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adaptermodel

import valnevik.com.airflow.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.Payloadable

class AviaOrderRefundVoucherAdapterModel : DelegateAdapterItem {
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
