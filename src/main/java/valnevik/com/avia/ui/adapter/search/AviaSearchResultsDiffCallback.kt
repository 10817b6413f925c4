/*
 * Tells DiffUtil how search result rows of different kinds compare. Flight rows are matched by
 * flightDataItem, loan rows by loanSegments, and anything else only by itemType. Content checks
 * and payloads then decide whether a matched row is rebound fully or in part, and the selected
 * loan or segment is handed to the adapter as the payload.
 */
package valnevik.com.avia.ui.adapter.search

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultFiltersItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultFlightItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultLoanItem

class AviaSearchResultsDiffCallback : DiffUtil.ItemCallback<AviaSearchResultItem>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: AviaSearchResultItem,
        newItem: AviaSearchResultItem
    ): Boolean {
        // Если типы обоих элементов - это рейсы
        if (oldItem is AviaSearchResultFlightItem && newItem is AviaSearchResultFlightItem) {
            oldItem.apply {
                // If either side has no selected loan, the row always counts as changed and is
                // rebound even when nothing else differs. Otherwise both the flight and the chosen
                // loan must match.
                return this.selectedLoan != null &&
                        newItem.selectedLoan != null &&
                        flightDataItem == newItem.flightDataItem &&
                        selectedLoan == newItem.selectedLoan
            }
        }
        if (oldItem is AviaSearchResultLoanItem && newItem is AviaSearchResultLoanItem) {
            oldItem.apply {
                return selectedSegment == newItem.selectedSegment
            }
        }

        if (oldItem is AviaSearchResultFiltersItem && newItem is AviaSearchResultFiltersItem) {
            // True when at least one new filter is checked. For example, three filters that are
            // all unchecked give false, so the filters row is rebound once the last check is
            // cleared.
            return !newItem.items.all { !it.isChecked }
        }
        // Rows of mixed or other types are reported unchanged.
        return true
    }

    override fun areItemsTheSame(
        oldItem: AviaSearchResultItem,
        newItem: AviaSearchResultItem
    ): Boolean {
        if (oldItem is AviaSearchResultFlightItem && newItem is AviaSearchResultFlightItem) {
            return oldItem.flightDataItem == newItem.flightDataItem
        }
        if (oldItem is AviaSearchResultLoanItem && newItem is AviaSearchResultLoanItem) {
            return oldItem.loanSegments == newItem.loanSegments
        }
        return oldItem.itemType == newItem.itemType
    }

    override fun getChangePayload(
        oldItem: AviaSearchResultItem,
        newItem: AviaSearchResultItem
    ): Any? {
        if (newItem is AviaSearchResultFlightItem) {
            // A changed flight row gets its new selectedLoan as payload whatever the old row was.
            // A null loan gives no payload, which means a full rebind.
            return newItem.selectedLoan
        }
        if (oldItem is AviaSearchResultLoanItem && newItem is AviaSearchResultLoanItem) {
            if (oldItem.selectedSegment != newItem.selectedSegment) {
                return newItem.selectedSegment
            }
        }
        // The base callback returns null here, which asks for a full rebind.
        return super.getChangePayload(oldItem, newItem)
    }

}
