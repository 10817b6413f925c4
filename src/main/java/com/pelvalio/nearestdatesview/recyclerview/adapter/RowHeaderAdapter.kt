/*
 * Fills the row-header column of a NearestDatesView from the list kept in AbstractAdapter, and
 * leaves creating and binding each holder to the owning AbstractNearestDatesAdapter. On attach,
 * the row's selection state comes from the view's selectionHandler and sets both the holder's
 * background and its selectionState.
 */
package com.pelvalio.nearestdatesview.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractNearestDatesAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder

class RowHeaderAdapter<RH>(context: Context, private val nearestDatesAdapter: AbstractNearestDatesAdapter<*, RH, *>) :
    AbstractAdapter<RH>(context) {

    /**
     * This is already set, since initialize() creates this adapter right after the
     * nearestDatesView setter stores the view.
     */
    private val nearestDatesView: NearestDatesView = nearestDatesAdapter.nearestDatesView!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return nearestDatesAdapter.onCreateRowHeaderViewHolder(parent, viewType)

    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        nearestDatesAdapter.onBindRowHeaderViewHolder(holder, getItem(position), position)
    }

    /**
     * The state is fetched by position at each attach, so a reused holder takes the state of the
     * row it now shows.
     */
    override fun onViewAttachedToWindow(viewHolder: AbstractViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        val rowSelectionState = nearestDatesView.selectionHandler.getRowSelectionState(viewHolder.adapterPosition)
        nearestDatesView.selectionHandler.changeRowBackgroundColorBySelectionStatus(viewHolder,
            rowSelectionState)

        viewHolder.selectionState = rowSelectionState
    }
}
