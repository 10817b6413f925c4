package com.pelvalio.nearestdatesview.handler

import androidx.recyclerview.widget.RecyclerView
import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder.State

/**
 * Keeps the one selected cell of a [NearestDatesView]: the cell is SELECTED, its row header and
 * column header are SHADOWED, everything else is UNSELECTED.
 */
class SelectionHandler(private val nearestDatesView: NearestDatesView) {

    var selectedRowPosition = UNSELECTED_POSITION
        private set
    var selectedColumnPosition = UNSELECTED_POSITION
        private set

    private var selectedCellViewHolder: AbstractViewHolder? = null

    fun setSelectedCellPositions(row: Int, column: Int, viewHolder: AbstractViewHolder) {
        // The holder kept from the last selection may since show another cell, and the cell may
        // since be shown by another holder: both are cleared.
        selectedCellViewHolder?.let { changeCellBackgroundColorBySelectionStatus(it, State.UNSELECTED) }
        if (selectedRowPosition != UNSELECTED_POSITION) {
            nearestDatesView.cellLayoutManager.getCellViewHolder(selectedRowPosition, selectedColumnPosition)
                ?.let { changeCellBackgroundColorBySelectionStatus(it, State.UNSELECTED) }
        }
        changeHeaders(State.UNSELECTED)

        selectedRowPosition = row
        selectedColumnPosition = column
        selectedCellViewHolder = viewHolder

        changeCellBackgroundColorBySelectionStatus(viewHolder, State.SELECTED)
        changeHeaders(State.SHADOWED)
    }

    fun getCellSelectionState(column: Int, row: Int): State =
        if (row == selectedRowPosition && column == selectedColumnPosition) State.SELECTED else State.UNSELECTED

    fun getColumnSelectionState(column: Int): State =
        if (column == selectedColumnPosition) State.SHADOWED else State.UNSELECTED

    fun getRowSelectionState(row: Int): State =
        if (row == selectedRowPosition) State.SHADOWED else State.UNSELECTED

    fun changeColumnBackgroundColorBySelectionStatus(viewHolder: AbstractViewHolder, state: State) =
        viewHolder.setBackgroundColor(colorOf(state))

    fun changeRowBackgroundColorBySelectionStatus(viewHolder: AbstractViewHolder, state: State) =
        viewHolder.setBackgroundColor(colorOf(state))

    private fun changeCellBackgroundColorBySelectionStatus(viewHolder: AbstractViewHolder, state: State) {
        viewHolder.setBackgroundColor(colorOf(state))
        viewHolder.selectionState = state
    }

    /**
     * Gives the headers of the selected row and column the state; headers off screen take it when
     * they are attached again.
     */
    private fun changeHeaders(state: State) {
        headerHolder(nearestDatesView.rowHeaderRecyclerView, selectedRowPosition)?.let {
            changeRowBackgroundColorBySelectionStatus(it, state)
            it.selectionState = state
        }
        headerHolder(nearestDatesView.columnHeaderRecyclerView, selectedColumnPosition)?.let {
            changeColumnBackgroundColorBySelectionStatus(it, state)
            it.selectionState = state
        }
    }

    private fun headerHolder(recyclerView: RecyclerView?, position: Int): AbstractViewHolder? =
        if (position == UNSELECTED_POSITION) null
        else recyclerView?.findViewHolderForAdapterPosition(position) as AbstractViewHolder?

    private fun colorOf(state: State) = when (state) {
        State.SELECTED -> nearestDatesView.selectedColor
        State.SHADOWED -> nearestDatesView.shadowColor
        State.UNSELECTED -> nearestDatesView.unSelectedColor
    }

    companion object {
        const val UNSELECTED_POSITION = -1
    }
}
