/*
 * Holds one payment method as a list item, with an optional order number and expansion flags.
 */
package valnevik.com.kmm_payment.presentation.ui.adaptermodel

import valnevik.com.kmm_payment.extensions.identifier
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import payment.domain.model.OrderPayment

/**
 * As a data class, equality covers every constructor property, including the mutable isExpanded.
 * id and content still come from identifier alone.
 */
data class PaymentMethodAdapterModel(
    val paymentMethod: OrderPayment.Methods,
    val isExpansionEnabled: Boolean = true,
    val orderNumber: String? = null,
    var isExpanded: Boolean = false,
    val monolithOrderNumber: Int = 0,
) : DelegateAdapterItem {

    override fun id(): Any = identifier

    override fun content(): Any = identifier

    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return DelegateAdapterItem.ChangePayload.None
    }

}
