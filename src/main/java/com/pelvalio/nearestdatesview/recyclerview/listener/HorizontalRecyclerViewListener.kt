package com.pelvalio.nearestdatesview.recyclerview.listener

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.CellRecyclerView

/**
 * Copies the horizontal scroll of the touched list (the column header or one row of cells) to
 * every other row of cells; a touched row passes it to the column header through its
 * ColumnLayoutManager.
 */
class HorizontalRecyclerViewListener(private val nearestDatesView: NearestDatesView) :
    RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var currentRecyclerView: CellRecyclerView? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN && rv !== currentRecyclerView) {
            currentRecyclerView?.let {
                it.removeOnScrollListener(this)
                it.stopScroll()
                it.isScrollOthers = false
            }
            currentRecyclerView = (rv as CellRecyclerView).also {
                it.isScrollOthers = true
                it.addOnScrollListener(this)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val cellLayoutManager = nearestDatesView.cellLayoutManager
        for (i in 0 until cellLayoutManager.childCount) {
            val row = cellLayoutManager.getChildAt(i) as? CellRecyclerView ?: continue
            if (row !== recyclerView) row.scrollBy(dx, 0)
        }
    }
}
