/*
 * Shows revenue products as rows of a delegate-based RecyclerView adapter, binding each
 * ProductAdapterModel to an item_product layout. A full bind fills in the product, a price line
 * with the amount in the accent color, the switcher position, and the click handlers. A bind that
 * carries payloads only moves the switcher when the selection changes. When the user flips the
 * switcher or taps the details icon, an analytics event is reported first, then the matching
 * constructor callback is invoked.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.revenue.domain.model.RevenueProduct
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.ProductAdapterModel
import valnevik.com.airflow.presentation.ui.model.ProductsPayload
import valnevik.com.databinding.ItemProductBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.inflateBinding

class ProductsDelegateAdapter(
    private val onProductSelected: (RevenueProduct, Boolean) -> Unit,
    private val onProductDescriptionClicked: (RevenueProduct) -> Unit
) : DelegateAdapter<ProductAdapterModel, ProductsDelegateAdapter.RevenueViewHolder>(ProductAdapterModel::class.java) {
    /**
     * Each holder owns the binding inflated here, so later binds only change the views on it and
     * never inflate again.
     */
    override fun createViewHolder(parent: ViewGroup) = RevenueViewHolder(
        parent.inflateBinding(R.layout.item_product)
    )

    override fun bindViewHolder(
        model: ProductAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // With no payloads the row is fully rebound; with payloads the text, visibility and
        // listeners from the last full bind stay as they are.
        if (payloads.isEmpty()) {
            viewHolder.bind(model)
            return
        }

        // Payloads other than ProductSelectionUpdated are ignored; if several arrive, each one is
        // applied in turn, so the last one decides the switcher position.
        payloads.forEach { payload ->
            if (payload is ProductsPayload.ProductSelectionUpdated) {
                viewHolder.updateSelection(payload.isSelected)
            }
        }
    }

    inner class RevenueViewHolder(private val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProductAdapterModel) {
            binding.product = model.revenueItem

            binding.root.apply {
                // The text is the label string, a space, then the formatted amount; the spannable
                // block tints the amount with colorAccent.
                binding.priceTextView.text = context.getString(R.string.product_price).plus(" ")
                    .plus(model.revenueItem.price.amount.getPriceString())
                    .spannable {
                        +color(
                            ContextCompat.getColor(context, R.color.colorAccent),
                            model.revenueItem.price.amount.getPriceString()
                        )
                    }
            }

            updateSelection(model.isSelected)
            // Switcher position 1 means the product is selected
            binding.switcher.setListener {
                // The analytics event is sent only when the switcher moves to position 1; moving
                // it to 0 still calls onProductSelected with false.
                if (it == 1) {
                    AnalyticsHelper.reportAnalyticsEvent(
                        binding.root.context,
                        "avia_booking_sms_chechked",
                        bundleOf("avia_booking_sms_chechked" to model.revenueItem.title)
                    )
                }
                // The lambda captures the model from this bind, so a recycled holder reports the
                // product from its most recent full bind.
                onProductSelected.invoke(
                    model.revenueItem,
                    it == 1
                )
            }
            // Only products whose service is "insurance" show the details icon; all others have it
            // hidden.
            if (model.revenueItem.service != "insurance") {
                binding.detailsImageView.visibility = View.GONE
            } else {
                binding.detailsImageView.visibility = View.VISIBLE
            }

            binding.detailsImageView.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(
                    it.context,
                    "avia_booking_product_tooltip_pressed",
                    bundleOf("avia_booking_product_tooltip_pressed" to model.revenueItem.title)
                )
                onProductDescriptionClicked.invoke(model.revenueItem)
            }
        }

        fun updateSelection(isSelected: Boolean) {
            // Used by both full binds and selection payloads.
            binding.switcher.currentSelection = if (isSelected) 1 else 0
        }
    }
}
