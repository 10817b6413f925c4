/*
 * Fills the column-header row of a NearestDatesView from the list kept in AbstractAdapter. The
 * owning AbstractNearestDatesAdapter creates and binds each header holder. When a holder is
 * attached, the column's selection state is read from the view's selectionHandler. That state sets
 * both the holder's background and its selectionState.
 */
package com.pelvalio.nearestdatesview.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractNearestDatesAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder

class ColumnHeaderAdapter<CH>(context: Context, private val nearestDatesAdapter: AbstractNearestDatesAdapter<CH, *, *>) :
    AbstractAdapter<CH>(context) {

    /**
     * This is never null here, because initialize() builds this adapter only after the
     * nearestDatesView setter has stored the view.
     */
    private val nearestDatesView: NearestDatesView = nearestDatesAdapter.nearestDatesView!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return nearestDatesAdapter.onCreateColumnHeaderViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        nearestDatesAdapter.onBindColumnHeaderViewHolder(holder, getItem(position), position)
    }

    /**
     * This runs again for recycled holders, so the state is looked up anew by adapter position
     * rather than kept from the holder's previous column.
     */
    override fun onViewAttachedToWindow(viewHolder: AbstractViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val columnSelectionState = nearestDatesView.selectionHandler.getColumnSelectionState(viewHolder.adapterPosition)

        nearestDatesView.selectionHandler.changeColumnBackgroundColorBySelectionStatus(viewHolder, columnSelectionState)
        viewHolder.selectionState = columnSelectionState
    }
}
