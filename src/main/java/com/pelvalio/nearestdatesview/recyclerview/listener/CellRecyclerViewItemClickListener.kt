package com.pelvalio.nearestdatesview.recyclerview.listener

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.CellRecyclerView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder
import com.pelvalio.nearestdatesview.recyclerview.adapter.cell.CellRowAdapter

internal class CellRecyclerViewItemClickListener(recyclerView: CellRecyclerView, nearestDatesView: NearestDatesView)
    : AbstractItemClickListener(recyclerView, nearestDatesView) {

    override fun clickAction(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        if (childView != null) {
            // There is a child under finger.
            if (!gestureDetector.onTouchEvent(e)) {
                // onSingleTapUp method return false that means a scrolling move
                return false
            }

            // Get the item view holder.
            val cellViewHolder = this.recyclerView.getChildViewHolder(childView) as AbstractViewHolder
            // The row comes from the row's adapter, because each row is its own list. The column
            // comes from the holder.
            val rowPosition = (this.recyclerView.adapter as CellRowAdapter<*>).rowPosition
            // This can be RecyclerView.NO_POSITION while adapter updates are pending.
            val columnItemAdapterPosition = cellViewHolder.adapterPosition

            // Set the selected cell in the SelectionHandler and in the holder
            selectionHandler.setSelectedCellPositions(rowPosition, columnItemAdapterPosition, cellViewHolder)

            onCellClicked?.invoke(rowPosition, columnItemAdapterPosition)

            // Consumes the tap so it is not also delivered to the child.
            return true
        }

        // Nothing under the finger, so the event passes on untouched.
        return false
    }
}
