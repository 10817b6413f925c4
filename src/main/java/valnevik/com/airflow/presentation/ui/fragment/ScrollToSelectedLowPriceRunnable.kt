/*
 * Scrolls the low-price list so that the selected entry sits near the centre. Widths are read when
 * run is called, so they are zero until the list has been measured.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel
import valnevik.com.util.dp

class ScrollToSelectedLowPriceRunnable(
    private val lowPricesRecyclerView: RecyclerView,
    private val lowPricesList: List<CalendarLowPricesAdapterModel>
) : Runnable {

    override fun run() {
        // The cast throws if the list uses any layout manager other than LinearLayoutManager.
        val layoutManager = lowPricesRecyclerView.layoutManager as LinearLayoutManager
        // If no entry is selected, indexOfFirst gives -1, and that is replaced by 0.
        val selectedItemPosition = lowPricesList.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: 0
        val lowPricesRecyclerViewWidth = lowPricesRecyclerView.measuredWidth
        // The first visible item's width is taken as every item's width, or 0 if no view is found.
        // For example, with 4.dp at 8 px, a 360 px list and a 100 px item give an offset of (360 -
        // 100 - 8) / 2 = 126 px.
        val itemWidth = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())?.measuredWidth ?: 0

        // Scrolls so that the selected item sits in the middle of the list
        layoutManager.scrollToPositionWithOffset(
            selectedItemPosition,
            (lowPricesRecyclerViewWidth - itemWidth - (2 * 2).dp) / 2
        )
    }
}
