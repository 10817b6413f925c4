package com.pelvalio.nearestdatesview.recyclerview.listener

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.pelvalio.nearestdatesview.NearestDatesView

/**
 * Shared by the row header and the cells: a drag on the row header scrolls the cells; a drag on
 * the cells scrolls the row header through the CellLayoutManager.
 */
class VerticalRecyclerViewListener(private val nearestDatesView: NearestDatesView) :
    RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            val rowHeader = nearestDatesView.rowHeaderRecyclerView ?: return false
            rowHeader.removeOnScrollListener(this)
            rowHeader.isScrollOthers = rv === rowHeader
            if (rowHeader.isScrollOthers) {
                nearestDatesView.cellRecyclerView?.stopScroll()
                rowHeader.addOnScrollListener(this)
            } else {
                rowHeader.stopScroll()
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        nearestDatesView.cellRecyclerView?.scrollBy(0, dy)
    }
}
