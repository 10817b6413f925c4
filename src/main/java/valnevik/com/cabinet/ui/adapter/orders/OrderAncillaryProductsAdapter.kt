/*
 * Shows one card per segment ancillary, with the segment as a label, a bulleted list of the
 * product titles, and the total price. It reuses the segment-ancillary item layout: it hides the
 * direction image, shows the product container, and restyles the choose button as plain coloured
 * price text. Each bind reads only its own SegmentAncillary, and no state is shared between rows.
 */
package valnevik.com.cabinet.ui.adapter.orders

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.cabinet.model.orders.SegmentAncillary
import valnevik.com.databinding.LayoutBulletedListItemBinding
import valnevik.com.databinding.LayoutItemSegmentAncillaryBinding
import valnevik.com.util.ViewUtils
import valnevik.com.util.inflateBinding
import valnevik.com.util.margin

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

class OrderAncillaryProductsAdapter(
    private val ancillaries: List<SegmentAncillary>
) : RecyclerView.Adapter<OrderAncillaryProductsAdapter.OrderAncillaryProductViewHolder>() {

    override fun getItemCount() = ancillaries.size

    override fun onBindViewHolder(holder: OrderAncillaryProductViewHolder, position: Int) {
        holder.bindOrderAncillaryProduct(ancillaries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderAncillaryProductViewHolder(
            parent.inflateBinding(R.layout.layout_item_segment_ancillary)
        )

    inner class OrderAncillaryProductViewHolder(
        private val binding: LayoutItemSegmentAncillaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindOrderAncillaryProduct(ancillary: SegmentAncillary) {
            binding.apply {
                // The direction image is hidden and the product container is shown, so the card
                // displays a product list instead of a direction selector.
                ViewUtils.hideView(directionImage, true)
                ViewUtils.showView(selectedAncillares)
                directionLabel.apply {
                    text = ancillary.segment
                    margin(left = 0f)
                }
                selectedAncillares.apply {
                    // One bulleted item is inflated per product and added as a child of
                    // selectedAncillares, in product order, with the product title as its label.
                    ancillary.products.forEach { product ->
                        itemView.inflateBinding<LayoutBulletedListItemBinding>(
                            R.layout.layout_bulleted_list_item
                        ).apply {
                            label = product.productInfo.title
                            addView(this.root)
                        }
                    }
                    margin(left = 0f)
                }
                chooseButton.apply {
                    // The total is the sum of each product's price converted with toInt(), turned
                    // into a string and formatted by getPriceString. An empty products list gives
                    // 0.
                    text = ancillary.products.sumBy {
                        it.price.toInt()
                    }.toString().getPriceString()
                    // The button is restyled to look like plain text: fixed text size, no
                    // background, no right margin, and the primary colour.
                    textSize = 17f
                    background = null
                    margin(right = 0f)
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
        }
    }
}
