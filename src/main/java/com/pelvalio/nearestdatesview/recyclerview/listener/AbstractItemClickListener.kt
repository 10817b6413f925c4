/*
 * Intercepts touches on a cell recycler view and passes each one to the subclass's clickAction,
 * whose result decides whether the event is taken. A lazily built gesture detector lets subclasses
 * tell a single tap from a scroll, and the selection handler and click callback come from the
 * NearestDatesView.
 */
package com.pelvalio.nearestdatesview.recyclerview.listener

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.handler.SelectionHandler
import com.pelvalio.nearestdatesview.recyclerview.CellRecyclerView

internal abstract class AbstractItemClickListener(val recyclerView: CellRecyclerView, private val nearestDatesView: NearestDatesView) : RecyclerView.OnItemTouchListener {

    val selectionHandler: SelectionHandler by lazy { nearestDatesView.selectionHandler }
    /**
     * Read once when the listener is built, so a callback assigned to the view later is not seen
     * here.
     */
    val onCellClicked: ((Int, Int) -> Unit)? = nearestDatesView.onCellClicked

    // Our gesture detector
    val gestureDetector by lazy {
        GestureDetector(recyclerView.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDown(e: MotionEvent): Boolean {
                        // We need to return false to distinguish click from nearestDatesView scrolling gestures!
                        return false
                    }

                    // Returning true here makes gestureDetector.onTouchEvent report a tap on
                    // finger-up, which subclasses treat as a click.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return true
                    }
                }
        )
    }

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        return clickAction(view, e)
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {
        // do nothings...
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // do nothings...
    }

    abstract fun clickAction(view: RecyclerView, e: MotionEvent): Boolean

}
