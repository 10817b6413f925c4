/*
 * Moves a NearestDatesView's row header and cells together to a row. For a column, it moves the
 * column header and each row of cells now laid out, with that column at the start.
 */
package com.pelvalio.nearestdatesview.handler

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvalio.nearestdatesview.NearestDatesView

/**
 * Scrolls the headers and the cells of a [NearestDatesView] together to a row or a column.
 */
class ScrollHandler(private val nearestDatesView: NearestDatesView) {

    fun scrollToRowPosition(row: Int) {
        nearestDatesView.rowHeaderLayoutManager.scrollToPosition(row)
        nearestDatesView.cellLayoutManager.scrollToPosition(row)
    }

    fun scrollToColumnPosition(column: Int) {
        nearestDatesView.columnHeaderLayoutManager.scrollToPositionWithOffset(column, 0)
        val cellLayoutManager = nearestDatesView.cellLayoutManager
        // Only rows now laid out are moved; rows attached later line themselves up with the column
        // header through CellAdapter.
        for (i in 0 until cellLayoutManager.childCount) {
            val row = cellLayoutManager.getChildAt(i) as? androidx.recyclerview.widget.RecyclerView ?: continue
            (row.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(column, 0)
        }
    }
}
