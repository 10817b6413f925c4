/*
 * Shows a booking price breakdown in a delegate-based RecyclerView list, with one row per
 * PriceItem and a total. bind passes the items to configureRevenueItemList, which clears the old
 * rows and computes the total. It hands that total to the binding's totalPrice through a callback,
 * then inflates one row per item with createPriceItemView. Row titles with a known key are
 * replaced by localized strings; any other title is shown as it is.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.presentation.ui.model.PriceAdapterModel
import valnevik.com.airflow.presentation.ui.model.PriceItem
import valnevik.com.databinding.ItemBookingPriceBinding
import valnevik.com.databinding.LayoutPriceItemBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.inflateBinding

class PriceDelegateAdapter : DelegateAdapter<PriceAdapterModel, PriceDelegateAdapter.BookingPriceViewHolder>(
    PriceAdapterModel::class.java
) {

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookingPriceViewHolder(
            parent.inflateBinding(R.layout.item_booking_price)
        )
    }

    public override fun bindViewHolder(
        model: PriceAdapterModel,
        viewHolder: BookingPriceViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind recomputes the total and rebuilds every row.
        viewHolder.bind(model)
    }

    inner class BookingPriceViewHolder(val binding: ItemBookingPriceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PriceAdapterModel) {
            // The callback writes the computed total into the data-binding variable totalPrice.
            configureRevenueItemList(model.priceItemList) { price ->
                binding.totalPrice = price
            }
        }

        /**
         * Example: a ticket_price item with amount 100 and count 2 gives 200, and an insurance
         * item with amount 30 and count 2 gives 30, so the total is 230. An empty list gives 0 and
         * no rows.
         */
        fun configureRevenueItemList(itemList: List<PriceItem>, setTotalPriceCallback: (Int) -> Unit) {
            // Recycled holders still have the previous model's rows, so they are cleared before
            // new ones are added.
            if (binding.priceItemLayout.childCount != 0) binding.priceItemLayout.removeAllViews()
            // Insurance is counted once; other services are multiplied by their count
            setTotalPriceCallback.invoke(itemList.sumOf { if (it.service != "insurance") it.amount * it.count else it.amount })
            // Rows are added in list order, all using this holder's root as the parent for
            // inflation.
            itemList.forEach { item ->
                binding.priceItemLayout.addView(createPriceItemView(binding.root as ViewGroup, item))
            }
        }

        fun createPriceItemView(parent: ViewGroup, item: PriceItem): View {
            val priceItemBinding = parent.inflateBinding<LayoutPriceItemBinding>(R.layout.layout_price_item)
            // Only the keys ticket_price, extra_meal and extra_baggage are translated; any other
            // title is displayed unchanged.
            priceItemBinding.title = when (item.title) {
                "ticket_price" -> parent.context.getString(R.string.booking_details_ticket_price)
                "extra_meal" -> parent.context.getString(R.string.additional_meal_title)
                "extra_baggage" -> parent.context.getString(R.string.additional_luggage_title)
                else -> item.title
            }
            // The whole item is given to the row layout, which reads the fields it shows from it.
            priceItemBinding.priceItem = item
            return priceItemBinding.root
        }
    }
}
