/*
 * Renders an item listing a ticket's additional products, with one inflated row per product
 * showing its title and price. bind empties productsLayout before adding freshly built rows, so
 * rebinding a recycled holder replaces rows instead of appending them. Payloads are ignored, so
 * each update is a full rebuild.
 */
package valnevik.com.kmm_payment.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemTicketProductsBinding
import valnevik.com.databinding.LayoutTicketAdditionalProductBinding
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketProductsAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.AdditionalProduct
import com.galnemex.extensionkit.getPriceString

class TicketProductsDelegateAdapter : DelegateAdapter<TicketProductsAdapterModel, TicketProductsDelegateAdapter.OrderInfoViewHolder>(
    TicketProductsAdapterModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Not attached here; RecyclerView adds the holder's view itself.
        val binding = ItemTicketProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OrderInfoViewHolder(binding)
    }

    override fun bindViewHolder(
        model: TicketProductsAdapterModel,
        viewHolder: OrderInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class OrderInfoViewHolder(val binding: ItemTicketProductsBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(model: TicketProductsAdapterModel) {
            with(binding) {
                // Rows from an earlier bind are dropped before the new ones are added.
                if (productsLayout.childCount != 0) {
                    productsLayout.removeAllViews()
                }

                // root is passed only as the inflation parent for context and layout params; the
                // rows are added to productsLayout below.
                val productsLayouts = createProductsLayout(model.additionalProducts, root)

                productsLayouts.forEach {
                    binding.productsLayout.addView(it)
                }
            }

        }

        fun createProductsLayout(list: List<AdditionalProduct>, group: ViewGroup): List<View> {
            return list.map { product ->
                LayoutTicketAdditionalProductBinding.inflate(LayoutInflater.from(group.context), group, false).run {
                    // A count, when present, is appended after the title, so title Baggage with
                    // count 2 shows "Baggage ×2". A null count shows the title alone.
                    productTitle.text = if (product.count != null) {
                        "${product.title} ×${product.count}"
                    } else {
                        product.title
                    }
                    // The price goes through Double and then toInt, which drops any fraction
                    // toward zero, so 1299.99 becomes 1299 before getPriceString formats it.
                    productPrice.text = product.price.toDouble().toInt().getPriceString()

                    root
                }
            }
        }

    }

}
