/*
 * Reserves a gap under each row whose adapter position is known and is not the last one, then
 * paints the divider into that gap across the list's padded width; isLast keeps the offset and the
 * drawing in step.
 */
package valnevik.com.railways.refunds.sum.presentation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under every item but the last one.
 */
class ItemDecorationWithoutLast(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        // NO_POSITION, which a row being removed or not yet bound reports, counts as last, so such
        // a row gets neither gap nor line.
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION ||
                position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(view, parent)) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            // The divider starts below the row's bottom margin, where getItemOffsets left its gap.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
