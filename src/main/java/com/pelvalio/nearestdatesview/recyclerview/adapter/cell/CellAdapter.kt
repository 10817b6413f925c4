/*
 * Feeds the vertical list of a nearest-dates table, where each item is one row's list of cells. A
 * holder is made once and reused for any row, so binding only swaps the inner adapter's row index
 * and items. Attaching a holder lines its row up with the column header, so a recycled row shows
 * the same columns as the rows beside it.
 */
package com.pelvalio.nearestdatesview.recyclerview.adapter.cell

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.CellRecyclerView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder
import com.pelvalio.nearestdatesview.recyclerview.adapter.layoutmanager.ColumnLayoutManager
import com.pelvalio.nearestdatesview.recyclerview.listener.CellRecyclerViewItemClickListener

/**
 * The vertical list of rows: each item is one row of cells, shown as a horizontal
 * [CellRecyclerView] with its own [CellRowAdapter].
 */
class CellAdapter<C>(
    context: Context,
    itemList: ArrayList<C>,
    private val nearestDatesView: NearestDatesView
) : AbstractAdapter<C>(context, itemList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val row = CellRecyclerView(context).apply {
            layoutManager = ColumnLayoutManager(context, nearestDatesView)
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            if (nearestDatesView.showHorizontalDividers)
                addItemDecoration(nearestDatesView.horizontalItemDecoration)
            adapter = CellRowAdapter<Any?>(context, nearestDatesView)
            // The shared horizontal listener, added to every row, copies this row's drag to the
            // other rows.
            addOnItemTouchListener(nearestDatesView.horizontalRecyclerViewListener)
            addOnItemTouchListener(CellRecyclerViewItemClickListener(this, nearestDatesView))
        }
        return CellRowViewHolder(row)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        val rowAdapter = (holder as CellRowViewHolder).recyclerView.adapter as CellRowAdapter<Any?>
        // The inner adapter now serves whatever row this holder shows, so its row index is
        // replaced together with its items.
        rowAdapter.rowPosition = position
        rowAdapter.setItems(getItem(position) as List<Any?>)
    }

    /**
     * A row coming on screen takes the column header's horizontal position.
     */
    override fun onViewAttachedToWindow(holder: AbstractViewHolder) {
        super.onViewAttachedToWindow(holder)
        val header = nearestDatesView.columnHeaderLayoutManager
        val first = header.findFirstVisibleItemPosition()
        // With no column visible, for example while the header is empty, the row keeps its current
        // scroll.
        if (first == RecyclerView.NO_POSITION) return
        // A partly scrolled first header item has a negative left, for example -40 px, and the row
        // is placed at that same item with the same -40 px offset.
        val offset = header.findViewByPosition(first)?.left ?: 0
        ((holder as CellRowViewHolder).recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(first, offset)
    }

    class CellRowViewHolder(val recyclerView: CellRecyclerView) : AbstractViewHolder(recyclerView)
}
