/*
 * An adapter item pairing order payment info with card options, keyed by orderId and compared by
 * its list.
 */
package valnevik.com.cabinet.model

import valnevik.com.widgets.delegateadapter.IAdapterComparableItem

class PaymentHeaderItem(
    val paymentInfo: AviaPaymentInfo,
    val paymentItems: List<CardPaymentItem>
) : IAdapterComparableItem {

    override fun id() = paymentInfo.orderId

    override fun content(): List<CardPaymentItem> = paymentItems
}
