package valnevik.com.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid of [spanCount] columns: [horizontalOffsetRes] between columns,
 * [verticalOffsetRes] between rows; 0 means no space. Items of the [excludedViewTypes] get none.
 */
class ItemOffsetDecoration(
    context: Context,
    @DimenRes horizontalOffsetRes: Int,
    @DimenRes verticalOffsetRes: Int,
    private val spanCount: Int,
    private val excludedViewTypes: IntArray?
) : RecyclerView.ItemDecoration() {

    private val horizontalOffset = offset(context, horizontalOffsetRes)
    private val verticalOffset = offset(context, verticalOffsetRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val viewType = parent.adapter?.getItemViewType(position)
        if (excludedViewTypes != null && viewType != null && viewType in excludedViewTypes) return
        val column = position % spanCount
        // Each column gives up an equal share, so the columns stay equally wide.
        outRect.left = column * horizontalOffset / spanCount
        outRect.right = horizontalOffset - (column + 1) * horizontalOffset / spanCount
        if (position >= spanCount) outRect.top = verticalOffset
    }

    private fun offset(context: Context, @DimenRes res: Int) =
        if (res == 0) 0 else context.resources.getDimensionPixelSize(res)
}
