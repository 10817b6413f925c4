/*
 * Shows a list of one-way price cells for nearby dates and tracks one selected index. setItems
 * replaces the list and setSelection moves the highlight; both refresh the whole list, as does
 * each click on a priced cell. Each bind fills the cell, gives it the accent colour when its
 * position equals the selected index and the primary colour otherwise, and sets a click listener.
 * Clicking a cell that has a price records its position, reports the NearestDate to
 * onPriceSelected and rebinds all cells so the highlight moves.
 */
package valnevik.com.avia.ui.adapter.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.avia.model.search.NearestDate
import valnevik.com.databinding.LayoutItemNearestDateOwCellBinding
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.inflateBinding
import com.valnevik.R

/**
 * The list passed in is stored as is, so setItems clears and refills that same list object.
 */
class OneWayNearestDatesAdapter(
    private val prices: MutableList<NearestDate> = mutableListOf(),
    val onPriceSelected: (NearestDate) -> Unit
) : RecyclerView.Adapter<OneWayNearestDatesAdapter.PriceViewHolder>() {

    /**
     * Starts at 0, so the first cell is highlighted before any selection; setItems leaves it
     * unchanged.
     */
    private var selectedItemIndex: Int = 0

    override fun getItemCount(): Int = prices.size

    fun setItems(items: List<NearestDate>) {
        prices.clear()
        prices.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * No range check: an index past the last item matches no position, so no cell is highlighted.
     */
    fun setSelection(selectedItemIndex: Int) {
        this.selectedItemIndex = selectedItemIndex
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.bind(prices[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val binding = inflateBinding<LayoutItemNearestDateOwCellBinding>(parent, R.layout.layout_item_nearest_date_ow_cell)
        return PriceViewHolder(binding)
    }

    inner class PriceViewHolder(private val binding: LayoutItemNearestDateOwCellBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(nearestDate: NearestDate) {
            configureLayout(binding, nearestDate)

            if (adapterPosition == selectedItemIndex) {
                binding.datesContainer.setBackgroundColor(context.getCompatColor(R.color.colorAccent))
            } else {
                binding.datesContainer.setBackgroundColor(context.getCompatColor(R.color.colorPrimary))
                configureLayout(binding, nearestDate)
            }

            // The listener is replaced on each bind and captures this bind's item, and Empty cells
            // ignore clicks. With five cells and index 0 selected, clicking a priced cell at
            // position 3 sets the index to 3, calls onPriceSelected and rebinds, moving the accent
            // from 0 to 3.
            binding.datesContainer.setOnClickListener {
                if (nearestDate is NearestDate.Price) {
                    selectedItemIndex = adapterPosition
                    onPriceSelected.invoke(nearestDate)
                    notifyDataSetChanged()
                }
            }
        }

        fun configureLayout(binding: LayoutItemNearestDateOwCellBinding, date: NearestDate) {
            when (date) {
                is NearestDate.Price -> {
                    // minLabel is shown first and then hidden on the next line unless the date is
                    // the minimum price, so the order of these two lines matters.
                    ViewUtils.showViews(binding.priceView, binding.currencyView, binding.minLabel)
                    binding.minLabel.visibility = if (date.isMinPrice) View.VISIBLE else View.GONE
                    binding.priceView.text = StringUtil.splitAndReturnPrice(date.price)
                    binding.weekdayLabel.text = StringUtil().getWeekday(date.date)
                    binding.dateLabel.text = StringUtil.getDay(date.date)
                }

                is NearestDate.Empty -> {
                    // Labels are cleared so a recycled cell keeps no date from an earlier bind.
                    binding.weekdayLabel.text = null
                    binding.dateLabel.text = null
                    ViewUtils.hideViews(true, binding.priceView, binding.currencyView, binding.minLabel)
                }
            }
        }
    }
}
