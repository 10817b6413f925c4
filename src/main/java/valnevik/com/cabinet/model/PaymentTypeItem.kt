/*
 * An adapter item for a payment type. Its id is titleRes, so models with the same title share an
 * id.
 */
package valnevik.com.cabinet.model

import valnevik.com.widgets.delegateadapter.IAdapterComparableItem

class PaymentTypeItem(
    val model: PaymentTypeModel
) : IAdapterComparableItem {

    override fun id(): Int = model.titleRes

    override fun content(): PaymentTypeModel = model
}
