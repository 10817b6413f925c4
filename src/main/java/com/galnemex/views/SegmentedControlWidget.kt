/*
 * Builds one equal-width TextView tab per string and keeps the chosen index in selectedPosition.
 * The choice is shown through each child's selected state over the shared segment background.
 * selectTab marks a tab and notifies the listener, while setSelectedSegmentPosition and a new list
 * only mark one.
 */
package com.galnemex.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tabs with one selected at a time; a tap selects the tab and reports its position.
 */
class SegmentedControlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val segmentTextList: MutableList<String> = mutableListOf()

    var selectedPosition: Int = 0
        private set

    private var onTabSelected: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setSegmentTextList(list: List<String>) {
        segmentTextList.clear()
        segmentTextList.addAll(list)
        removeAllViews()
        list.forEachIndexed { index, text ->
            addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setBackgroundResource(com.valnevik.R.drawable.bg_kmm_segment_tab)
                setOnClickListener { selectTab(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // The previous selection is kept across a new list, clamped into range: with position 4
        // and three tabs, index 2 is marked, and no callback is made.
        if (list.isNotEmpty()) markSelected(selectedPosition.coerceIn(0, list.size - 1))
    }

    fun setOnTabSelected(listener: (Int) -> Unit) {
        onTabSelected = listener
    }

    fun selectTab(position: Int) {
        markSelected(position)
        onTabSelected?.invoke(position)
    }

    /**
     * Marks the tab selected without reporting it to the listener.
     */
    fun setSelectedSegmentPosition(position: Int) = markSelected(position)

    /**
     * Any position is stored as given; one outside 0 until childCount leaves no tab marked.
     */
    private fun markSelected(position: Int) {
        selectedPosition = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
