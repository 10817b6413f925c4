/*
 * Shows one row of cells by handing view holder creation and binding to the hosting view's own
 * adapter, passing along this row's index. Each time a cell is attached, it looks up the cell's
 * selection state and recolors the cell.
 */
package com.pelvalio.nearestdatesview.recyclerview.adapter.cell

import android.content.Context
import android.view.ViewGroup
import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractNearestDatesAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder

class CellRowAdapter<C>(context: Context,
                        private val nearestDatesView: NearestDatesView)
                        : AbstractAdapter<C>(context) {

    /**
     * Row index sent with every cell position to binding and to selection lookup, so it must be
     * set before cells bind or attach.
     */
    var rowPosition: Int = 0

    /**
     * Resolved on first use. The view's adapter must already be set and castable, or this throws.
     */
    val nearestDatesAdapter: AbstractNearestDatesAdapter<*,*,C> by lazy {
        nearestDatesView.adapter!! as AbstractNearestDatesAdapter<*,*,C>
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        nearestDatesAdapter.onBindCellViewHolder(holder, getItem(position), rowPosition, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder = nearestDatesAdapter.onCreateCellViewHolder(parent, viewType)

    override fun onViewAttachedToWindow(viewHolder: AbstractViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // Checked on each attach, so a recycled cell shows the current selection rather than the
        // state it was bound with.
        val cellSelectionState = nearestDatesView.selectionHandler.getCellSelectionState(viewHolder.adapterPosition, rowPosition)
        val cellColor = when (cellSelectionState) {
            AbstractViewHolder.State.SHADOWED -> nearestDatesView.shadowColor
            AbstractViewHolder.State.SELECTED -> nearestDatesView.selectedColor
            else -> nearestDatesView.unSelectedColor
        }
        viewHolder.setBackgroundColor(cellColor)
        viewHolder.selectionState = cellSelectionState
    }
}
