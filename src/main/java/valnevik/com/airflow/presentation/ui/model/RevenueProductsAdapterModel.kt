/*
 * Bundles the revenue products with the selected package and the selected booking products.
 * content() lists only the two selections, so a change to products alone leaves it unchanged.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.revenue.domain.model.RevenuePackage
import airflow.details.revenue.domain.model.RevenueProduct
import valnevik.com.airflow.extensions.identifier
import valnevik.com.airflow.presentation.model.BookingProduct
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

data class RevenueProductsAdapterModel(
    val products: List<RevenueProduct>,
    val selectedRevenuePackage: RevenuePackage?,
    val selectedProducts: List<BookingProduct>
) : DelegateAdapterItem {

    override fun id() = identifier

    /**
     * A null selectedRevenuePackage shows up as a null second entry, so clearing the selection
     * still changes content.
     */
    override fun content() = listOf(
        selectedProducts,
        selectedRevenuePackage
    )

    override fun payload(other: Any): DelegateAdapterItem.Payloadable? = DelegateAdapterItem.ChangePayload.None
}
