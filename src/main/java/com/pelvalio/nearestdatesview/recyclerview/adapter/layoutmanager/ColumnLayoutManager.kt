package com.pelvalio.nearestdatesview.recyclerview.adapter.layoutmanager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.CellRecyclerView

internal class ColumnLayoutManager(context: Context, nearestDatesView: NearestDatesView) : LinearLayoutManager(context) {

    private val columnHeaderRecyclerView: CellRecyclerView = nearestDatesView.columnHeaderRecyclerView!!
    private var cellRowRecyclerView: CellRecyclerView? = null

    init {
        // Horizontal manager for one cell row; its scroll is mirrored onto the column header.
        this.orientation = LinearLayoutManager.HORIZONTAL
        // Children of a detached row go back to the recycled views so they can be reused.
        this.recycleChildrenOnDetach = true
    }


    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // This assumes the manager is only attached to a CellRecyclerView. Scrolling before attach
        // throws on the null row below.
        this.cellRowRecyclerView = view as CellRecyclerView
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Handling header recyclerview's scroll motion
        if (columnHeaderRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // Scroll processed by user interaction
            if (cellRowRecyclerView!!.isScrollOthers) {
                // Scroll processed from child recyclerview. So column header recyclerview is scrolled that's all...
                columnHeaderRecyclerView.scrollBy(dx, 0)
            }
            // Else Scroll already processed from header cell recyclerview so do nothing...
        }

        // Don't miss this. It fires child recyclerview onScrolled event!
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
