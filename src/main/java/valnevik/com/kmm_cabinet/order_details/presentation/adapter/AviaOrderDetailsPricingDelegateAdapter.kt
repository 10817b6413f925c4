/*
 * Renders the order's pricing block as one item in a delegate-based RecyclerView list.
 * createViewHolder inflates the item layout, bindViewHolder passes the model to the holder, and
 * the holder fills in the total, shows or hides the document button, and rebuilds one child row
 * per price item. The download click goes to the lambda given to the constructor, which the inner
 * holder reaches through the outer adapter instance.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetOrderDetailsPricingBinding
import valnevik.com.databinding.LayoutOrderDetailsPriceItemBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsPricingAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.galnemex.extensionkit.getPriceString

import orders.domain.model.Price

internal class AviaOrderDetailsPricingDelegateAdapter(
    private val onDownloadDocumentClicked: () -> Unit
) : DelegateAdapter<AviaOrderDetailsPricingAdapterModel, AviaOrderDetailsPricingDelegateAdapter.ViewHolder>(
    AviaOrderDetailsPricingAdapterModel::class.java
) {

    inner class ViewHolder(
        val binding: ItemCabinetOrderDetailsPricingBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AviaOrderDetailsPricingAdapterModel) = with(binding) {
            totalPrice.text = model.orderPricing.total.getPriceString()
            downloadFiscalReceipt.isVisible = model.showDocumentButton
            // Each bind replaces the listener left on a recycled holder, so clicks always go to
            // the current adapter's callback.
            downloadFiscalReceipt.setOnClickListener { onDownloadDocumentClicked() }
            // Holders are recycled and keep the rows from their last model, so those rows are
            // cleared first; otherwise each rebind would add another full set of rows.
            if (pricingLayout.childCount != 0) pricingLayout.removeAllViews()
            createPricingLayout(model.orderPricing.items, root).forEach(pricingLayout::addView)
        }

        /**
         * Each row is inflated against parent only to get layout params and is not attached to it;
         * bind then adds the returned views to pricingLayout in item order.
         */
        fun createPricingLayout(items: List<Price.Item>, parent: ViewGroup): List<View> {
            return items.map {
                LayoutOrderDetailsPriceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    title.text = it.title
                    // A single unit shows the formatted value as is; otherwise the row shows the
                    // count and the per-unit value, so count 3 with value 900 gives 3, the
                    // separator, then 300.
                    if (it.count == 1) {
                        price.text = it.value.getPriceString()
                    } else {
                        // Several units: show count and unit price
                        price.text = "${it.count} \u0445 ${it.value / it.count}"
                    }
                }.root
            }
        }
    }

    override fun bindViewHolder(
        model: AviaOrderDetailsPricingAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCabinetOrderDetailsPricingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

}
