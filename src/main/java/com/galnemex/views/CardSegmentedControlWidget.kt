package com.galnemex.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Segments shown as cards in a row (loan terms, fare rules); one is selected at a time and a tap
 * reports the segment's position.
 */
class CardSegmentedControlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var selectedPosition: Int = 0
        private set

    private var onSegmentSelected: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setSegmentTextList(list: List<String>) {
        removeAllViews()
        list.forEachIndexed { index, text ->
            addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setBackgroundResource(com.valnevik.R.drawable.bg_kmm_segment_tab)
                setOnClickListener {
                    selectPosition(index, true)
                    onSegmentSelected?.invoke(index)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        if (list.isNotEmpty()) selectPosition(selectedPosition.coerceIn(0, list.size - 1), false)
    }

    fun setOnSegmentSelected(listener: (Int) -> Unit) {
        onSegmentSelected = listener
    }

    /**
     * Marks the segment at [position] as selected; [animate] is accepted for the callers that ask
     * for a moving selection, which this plain row shows at once.
     */
    fun selectPosition(position: Int, animate: Boolean) {
        selectedPosition = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
