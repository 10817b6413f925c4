/*
 * Draws a horizontal track with a coloured segment between two thumbs and maps touches to whole
 * positions on it. start, end and count are held by ConvertableVar delegates whose onChange hooks
 * keep start ≤ end ≤ count - 1 and redraw the view. xOf turns positions into pixels and positionOf
 * turns pixels back into positions. A gesture picks a thumb on down, moves it through moveThumb on
 * each move, and clears it on up or cancel. While set, that thumb is also the one onDraw marks as
 * SELECTED when it asks for labels.
 */
package me.drararex.simplerangeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.valnevik.R
import kotlin.math.roundToInt
import kotlin.reflect.KProperty

/**
 * A track of [count] positions (0 to count - 1) with two thumbs, [start] and [end], start never
 * past end. Dragging a thumb reports each new position to the [OnTrackRangeListener] and the range
 * on release to the [OnChangeRangeListener]; the [OnRangeLabelsListener] gives the thumbs' labels.
 */
class SimpleRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class State { NORMAL, SELECTED }

    interface OnRangeLabelsListener {
        fun getLabelTextForPosition(rangeView: SimpleRangeView, position: Int, state: State): String?
    }

    interface OnTrackRangeListener {
        fun onStartRangeChanged(rangeView: SimpleRangeView, start: Int)
        fun onEndRangeChanged(rangeView: SimpleRangeView, end: Int)
    }

    interface OnChangeRangeListener {
        fun onRangeChanged(rangeView: SimpleRangeView, start: Int, end: Int)
    }

    private var onRangeLabelsListener: OnRangeLabelsListener? = null
    private var onTrackRangeListener: OnTrackRangeListener? = null
    private var onChangeRangeListener: OnChangeRangeListener? = null

    /** At least two positions; a smaller count pulls the thumbs in. */
    var count: Int by object : ConvertableVar<Int>(DEFAULT_COUNT) {
        // Values below 2 become 2, so count - 1, the divisor in xOf and positionOf, is at least 1.
        override fun convertValue(newValue: Int) = maxOf(newValue, 2)
        override fun onChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Shrinking the track pulls end to the new last position; if start then lies past end,
            // end's own hook pulls start back. Example: count 10 to 5 with end 8 gives end 4.
            if (end > value - 1) end = value - 1
            invalidate()
        }
    }

    /** Kept within the track; moving it past [end] takes end along. */
    var start: Int by object : ConvertableVar<Int>(0) {
        // Clamped with the count current at assignment, so count has to be set first for start and
        // end to land in its range.
        override fun convertValue(newValue: Int) = newValue.coerceIn(0, count - 1)
        override fun onChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Raising start past end drags end up to it, so start ≤ end holds after any
            // assignment.
            if (end < value) end = value
            invalidate()
        }
    }

    /** Kept within the track; moving it before [start] takes start along. */
    var end: Int by object : ConvertableVar<Int>(DEFAULT_COUNT - 1) {
        override fun convertValue(newValue: Int) = newValue.coerceIn(0, count - 1)
        override fun onChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            if (start > value) start = value
            invalidate()
        }
    }

    /** Whether the thumbs carry the [OnRangeLabelsListener]'s labels (the layout's showLabels, on unless set off). */
    var showLabels = true

    /**
     * The thumb the running gesture moves. It is null between gestures, which makes moveThumb do
     * nothing and keeps both labels NORMAL.
     */
    private var draggedThumb: Thumb? = null

    /** Set while both thumbs share the touched position; the first move picks the thumb. */
    private var overlapTouched = false

    /**
     * Sizes are in dp times the display density: a 10 dp thumb radius and a 4 dp track stroke.
     */
    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = paint(Color.LTGRAY, 4 * density)
    private val activeTrackPaint = paint(Color.rgb(0x1E, 0x88, 0xE5), 4 * density)
    /**
     * Stroke width 0 together with Paint's default fill style gives solid thumb circles.
     */
    private val thumbPaint = paint(Color.rgb(0x1E, 0x88, 0xE5), 0f)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        // Scaled density makes the label size follow the user's font-size setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.SimpleRangeView)
            // count is read first, so the end default (count - 1) and both clamps use the layout's
            // count. end is set before start, and a start above end then lifts end to it.
            count = array.getInt(R.styleable.SimpleRangeView_count, DEFAULT_COUNT)
            end = array.getInt(R.styleable.SimpleRangeView_end, count - 1)
            start = array.getInt(R.styleable.SimpleRangeView_start, 0)
            showLabels = array.getBoolean(R.styleable.SimpleRangeView_showLabels, true)
            array.recycle()
        }
    }

    fun setOnRangeLabelsListener(listener: OnRangeLabelsListener?) {
        onRangeLabelsListener = listener
        // Labels are fetched from this listener at draw time, so a redraw shows them. The other
        // two listeners don't affect drawing and need none.
        invalidate()
    }

    fun setOnTrackRangeListener(listener: OnTrackRangeListener?) {
        onTrackRangeListener = listener
    }

    fun setOnChangeRangeListener(listener: OnChangeRangeListener?) {
        onChangeRangeListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fits the thumb's diameter, two text heights above it and the vertical padding. Example:
        // density 2 and 24 px text give 40 + 48 = 88 px plus padding. Width follows the parent's
        // spec.
        val height = (thumbRadius * 2 + labelPaint.textSize * 2 + paddingTop + paddingBottom).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The track runs through the thumb centres, one radius above the bottom padding, so the
        // thumbs rest on the bottom of the content area.
        val y = height - paddingBottom - thumbRadius
        // The grey full track is drawn first, then the coloured start-to-end segment over it, then
        // the thumbs over both.
        canvas.drawLine(xOf(0), y, xOf(count - 1), y, trackPaint)
        canvas.drawLine(xOf(start), y, xOf(end), y, activeTrackPaint)
        listOf(start to Thumb.START, end to Thumb.END).forEach { (position, thumb) ->
            canvas.drawCircle(xOf(position), y, thumbRadius, thumbPaint)
            val state = if (draggedThumb == thumb) State.SELECTED else State.NORMAL
            if (showLabels) onRangeLabelsListener?.getLabelTextForPosition(this, position, state)?.let {
                // Kept within the bar: centred on an end thumb, the label would stand half off it.
                val half = labelPaint.measureText(it) / 2
                // If the label is wider than the bar, the lower bound applied last wins and the
                // label starts at the left padding.
                val x = xOf(position).coerceAtMost(width - paddingRight - half).coerceAtLeast(paddingLeft + half)
                // The baseline sits one descent above the thumb's top, so descenders don't touch
                // the circle.
                canvas.drawText(it, x, y - thumbRadius - labelPaint.descent(), labelPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Each action is first turned into a whole position. An x beyond either end of the track
        // clamps to 0 or count - 1.
        val position = positionOf(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; on a tie, the one on the side of the touch.
                val toStart = kotlin.math.abs(position - start)
                // Example: start 2, end 6 and a touch at 4 give 2 and 2, a tie. 4 is not below
                // start, so END is taken.
                val toEnd = kotlin.math.abs(position - end)
                draggedThumb = when {
                    toStart != toEnd -> if (toStart < toEnd) Thumb.START else Thumb.END
                    else -> if (position < start) Thumb.START else Thumb.END
                }
                // When both thumbs sit on the touched position, END is held for now and this flag
                // lets the first move away choose.
                overlapTouched = start == end && position == start
                // Keeps a scrolling parent from taking the gesture over while a thumb is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The chosen thumb jumps straight to the touch, so a plain tap moves it too.
                moveThumb(position)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving left of the shared position takes START and moving right takes END. While
                // the finger stays on that position, nothing is chosen.
                if (overlapTouched && draggedThumb != null && position != start) {
                    draggedThumb = if (position < start) Thumb.START else Thumb.END
                    overlapTouched = false
                }
                moveThumb(position)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a gesture that picked a thumb reports the final range. Clearing
                // draggedThumb and redrawing sets both labels back to NORMAL.
                if (draggedThumb != null) {
                    draggedThumb = null
                    invalidate()
                    onChangeRangeListener?.onRangeChanged(this, start, end)
                }
            }
        }
        // Consuming every event while enabled keeps the rest of the gesture coming to this view.
        return true
    }

    /** The dragged thumb stops at the other one. */
    private fun moveThumb(position: Int) {
        when (draggedThumb) {
            Thumb.START -> {
                // START stops at end and END stops at start, so a drag never pushes the other
                // thumb through the setters' hooks.
                val newStart = minOf(position, end)
                // The track listener hears only real changes, so moving within one position
                // reports nothing.
                if (newStart != start) {
                    start = newStart
                    onTrackRangeListener?.onStartRangeChanged(this, start)
                }
            }
            Thumb.END -> {
                val newEnd = maxOf(position, start)
                if (newEnd != end) {
                    end = newEnd
                    onTrackRangeListener?.onEndRangeChanged(this, end)
                }
            }
            null -> Unit
        }
        invalidate()
    }

    private val trackLeft get() = paddingLeft + thumbRadius
    private val trackWidth get() = width - paddingLeft - paddingRight - 2 * thumbRadius

    /**
     * Example: trackLeft 20, trackWidth 900 and count 10 put position 3 at 20 + 900 * 3 / 9 = 320
     * px. The width is a Float, so the division keeps fractions.
     */
    private fun xOf(position: Int) = trackLeft + trackWidth * position / (count - 1)

    /**
     * The inverse of xOf, rounded to the nearest position: with the numbers above, x = 416 gives
     * 396 / 900 * 9 = 3.96, so 4. Before layout the width is not positive, and the answer is 0.
     */
    private fun positionOf(x: Float) =
        if (trackWidth <= 0) 0 else ((x - trackLeft) / trackWidth * (count - 1)).roundToInt().coerceIn(0, count - 1)

    /**
     * Round caps make the ends of the track and of the active segment finish in half circles.
     */
    private fun paint(color: Int, strokeWidth: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.strokeWidth = strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private enum class Thumb { START, END }

    private companion object {
        const val DEFAULT_COUNT = 10
    }
}
