package com.pelvalio.nearestdatesview.recyclerview.adapter.layoutmanager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.CellRecyclerView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder

/**
 * Vertical manager for the cell rows; each scroll step is also applied to the row header so both
 * lists stay aligned.
 */
class CellLayoutManager(context: Context, nearestDatesView: NearestDatesView) : LinearLayoutManager(context) {

    /**
     * The row header must exist before this manager is built; a null here throws at construction.
     */
    private val rowHeaderRecyclerView: CellRecyclerView = nearestDatesView.rowHeaderRecyclerView!!

    init {
        this.orientation = LinearLayoutManager.VERTICAL
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Handling header recyclerview's scroll motion
        if (rowHeaderRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // Scroll processed by user interaction
            if (!rowHeaderRecyclerView.isScrollOthers) {
                // Scroll processed from this recyclerview. So other recyclerviews(cellrecyclerview) will be scroll too.
                rowHeaderRecyclerView.scrollBy(0, dy)
            }
        }

        // Rows scroll only through this call; its return value is the distance actually consumed.
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * Try to find view for child recyclerviews at specific row position
     *
     * @param rowPosition - view's row position to find.
     */
    fun getCellViewHolder(rowPosition: Int, columnPosition: Int): AbstractViewHolder? {
        // Only rows currently laid out are found; off-screen rows give null.
        val cellRecyclerView = findViewByPosition(rowPosition) as CellRecyclerView?

        return cellRecyclerView?.findViewHolderForAdapterPosition(columnPosition) as AbstractViewHolder?
    }
}
