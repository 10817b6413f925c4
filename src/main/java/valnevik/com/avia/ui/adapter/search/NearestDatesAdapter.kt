/*
 * Fills a date grid through a base adapter: row and column headers are dates and each cell is a
 * NearestDate. The base class asks the onCreate methods for holders and later passes them back to
 * the matching onBind method, which casts each to its concrete type and binds the model. Headers
 * show day and weekday text from StringUtil. A cell shows a formatted price with currency and an
 * optional minimum label, or nothing when it has no price.
 */
package valnevik.com.avia.ui.adapter.search

import android.view.View
import android.view.ViewGroup
import valnevik.com.avia.model.search.NearestDate
import valnevik.com.databinding.LayoutItemNearestDateCellBinding
import valnevik.com.databinding.LayoutItemNearestDatesColumnHeaderBinding
import valnevik.com.databinding.LayoutItemNearestDatesRowHeaderBinding
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.inflateBinding
import com.valnevik.R
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractNearestDatesAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder
import java.util.Date

class NearestDatesAdapter :
        AbstractNearestDatesAdapter<Date, Date, NearestDate>() {

    /**
     * The cast holds only while the base class passes back a holder made by
     * onCreateCellViewHolder; any other holder type would throw ClassCastException here.
     */
    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: NearestDate,
        rowIndex: Int,
        columnIndex: Int
    ) {
        (holder as CellViewHolder).bind(cellItemModel)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: Date, columnHeaderPosition: Int) {
        (holder as ColumnHeaderViewHolder).bind(columnHeaderItemModel)
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: Date, rowHeaderPosition: Int) {
        (holder as RowHeaderViewHolder).bind(rowHeaderItemModel)
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        // inflateBinding gives a general binding that is cast to the layout's generated binding
        // class, so the layout id and the cast type must match.
        return CellViewHolder(inflateBinding(parent, R.layout.layout_item_nearest_date_cell) as LayoutItemNearestDateCellBinding)
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): ColumnHeaderViewHolder {
        return ColumnHeaderViewHolder(inflateBinding(parent, R.layout.layout_item_nearest_dates_column_header) as LayoutItemNearestDatesColumnHeaderBinding)
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): RowHeaderViewHolder {
        return RowHeaderViewHolder(inflateBinding(parent, R.layout.layout_item_nearest_dates_row_header) as LayoutItemNearestDatesRowHeaderBinding)
    }

    class RowHeaderViewHolder(private val binding: LayoutItemNearestDatesRowHeaderBinding)
        : AbstractViewHolder(binding.root) {

        /**
         * getDay is called statically, while getWeekday needs a new StringUtil instance on each
         * bind.
         */
        fun bind(date: Date) {
            binding.day = StringUtil.getDay(date)
            binding.weekday = StringUtil().getWeekday(date)
        }
    }

    class ColumnHeaderViewHolder(private val binding: LayoutItemNearestDatesColumnHeaderBinding)
        : AbstractViewHolder(binding.root) {

        fun bind(date: Date) {
            binding.day = StringUtil.getDay(date)
            binding.weekday = StringUtil().getWeekday(date)
        }
    }


    class CellViewHolder(private val binding: LayoutItemNearestDateCellBinding) : AbstractViewHolder(binding.root) {

        fun bind(nearestDate: NearestDate) {

            // The Price branch sets both views visible again because a recycled holder may last
            // have shown an Empty cell, which hid them.
            when (nearestDate) {
                is NearestDate.Price -> {
                    binding.priceView.text = StringUtil.splitAndReturnPrice(nearestDate.price)
                    binding.priceView.visibility = View.VISIBLE
                    binding.currencyView.visibility = View.VISIBLE
                    // The minimum label shows only on a cell flagged as the minimum price and is
                    // removed from layout otherwise.
                    binding.minLabel.visibility = if (nearestDate.isMinPrice) View.VISIBLE else View.GONE
                }
                is NearestDate.Empty -> {
                    // Hides price, currency and minimum label so an empty cell shows no stale
                    // price from an earlier bind.
                    ViewUtils.hideViews(true, binding.priceView, binding.currencyView, binding.minLabel)
                }
            }
        }

    }
}
