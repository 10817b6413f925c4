/*
 * Wraps an order's payment data and its flights as one list item. id and content both return
 * identifier, and payload always reports no change.
 */
package valnevik.com.kmm_payment.presentation.ui.adaptermodel

import airflow.search.domain.model.Flight
import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import payment.domain.model.OrderPayment

class OrderInfoAdapterModel(
    val orderPayment: OrderPayment,
    val flights: List<Flight>
) : DelegateAdapterItem {

    override fun id(): Any = identifier

    override fun content(): Any = identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }
}
