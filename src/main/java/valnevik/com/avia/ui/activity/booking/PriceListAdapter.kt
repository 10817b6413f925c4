/*
 * A RecyclerView adapter that inflates a data-bound price row for each ProductPrice in a fixed
 * list. Each row's divider is hidden only on the last row. The view holder is an inner class so
 * that it can read the adapter's list size.
 */
package valnevik.com.avia.ui.activity.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.model.booking.products.ProductPrice
import valnevik.com.databinding.LayoutItemPriceBinding
import valnevik.com.util.ViewUtils
import com.valnevik.R

class PriceListAdapter(val prices: List<ProductPrice>) :
    RecyclerView.Adapter<PriceListAdapter.PriceViewHolder>() {

    override fun getItemCount() = prices.size

    override fun onBindViewHolder(viewHolder: PriceViewHolder, position: Int) {
        viewHolder.bindProductPrice(prices[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {

        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<LayoutItemPriceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_price,
            parent,
            false
        )

        return PriceViewHolder(binding)
    }

    inner class PriceViewHolder(private val binding: LayoutItemPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindProductPrice(productPrice: ProductPrice) {
            with(binding) {
                product = productPrice

                // With three prices, the row at position 2 hides its divider and rows 0 and 1 show
                // theirs. The show branch is needed because a recycled holder may still have its
                // divider hidden from an earlier last row.
                if (adapterPosition == prices.size - 1) {
                    ViewUtils.hideView(divider, true)
                } else {
                    ViewUtils.showView(divider)
                }
            }
        }
    }
}
