/*
 * Checks SimpleRangeView's count, start and end in three ways: read from layout attributes, set
 * through the properties with clamping, and changed by touch. Property tests show the rules kept
 * on every assignment: start never exceeds end, both stay within 0..count-1, and shrinking count
 * pulls both in. The drag test lays the view out 1000 px wide and sends touch events straight to
 * onTouchEvent. It then checks that the tracking listener reports every thumb position, while the
 * change listener reports the range only on release.
 */
package me.drararex.simplerangeview

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleRangeViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun layoutAttributesSetCountStartAndEnd() {
        // Values go in as strings, as they would in XML, and must come back as the ints 25, 6 and
        // 18.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.count, "25")
            .addAttribute(R.attr.start, "6")
            .addAttribute(R.attr.end, "18")
            .build()
        val view = SimpleRangeView(activity, attrs)
        assertEquals(listOf(25, 6, 18), listOf(view.count, view.start, view.end))
    }

    @Test
    fun startNeverPassesEndAndBothStayOnTheTrack() {
        val view = SimpleRangeView(activity).apply { count = 25 }
        // The time filter sets the end first, then the start.
        view.end = 18
        view.start = 6
        assertEquals(6 to 18, view.start to view.end)

        // A recycled view: an end before the old start takes the start along.
        view.end = 3
        // The end 3 lies below the old start 6, so the start is pulled down to 3 as well.
        assertEquals(3 to 3, view.start to view.end)
        view.start = 20
        // The start 20 lies above the end 3, so the end is pushed up to 20.
        assertEquals(20 to 20, view.start to view.end)

        view.end = 99
        view.start = -5
        // The end 99 is clamped to count−1 = 24 and the start −5 to 0.
        assertEquals(0 to 24, view.start to view.end)

        // Fewer positions pull the end (and so the start) in.
        view.start = 10
        view.count = 5
        // Start is 10 with end 24. Count 5 then clamps the end to 4, and the start must follow
        // down to 4.
        assertEquals(listOf(5, 4, 4), listOf(view.count, view.start, view.end))
    }

    @Test
    fun draggingAThumbReportsEachPositionAndTheRangeOnRelease() {
        // Eleven positions, 0 to 10, with the end on the last one. The start is left at its
        // default, which the assertions show is 0.
        val view = SimpleRangeView(activity).apply {
            count = 11
            end = 10
        }
        val parent = FrameLayout(activity)
        parent.addView(view, FrameLayout.LayoutParams(1000, FrameLayout.LayoutParams.WRAP_CONTENT))
        activity.setContentView(parent)
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
        )
        // Lays out at the measured height so that view.height, used for the touch y, is real.
        view.layout(0, 0, 1000, view.measuredHeight)

        val tracked = mutableListOf<String>()
        val changed = mutableListOf<Pair<Int, Int>>()
        view.setOnTrackRangeListener(object : SimpleRangeView.OnTrackRangeListener {
            override fun onStartRangeChanged(rangeView: SimpleRangeView, start: Int) { tracked.add("start $start") }
            override fun onEndRangeChanged(rangeView: SimpleRangeView, end: Int) { tracked.add("end $end") }
        })
        view.setOnChangeRangeListener(object : SimpleRangeView.OnChangeRangeListener {
            override fun onRangeChanged(rangeView: SimpleRangeView, start: Int, end: Int) { changed.add(start to end) }
        })

        val y = view.height / 2f
        // Positions are spaced evenly between insets of 10 dp on each side. At density 1, position
        // 3 gives 10 + 980 × 3 / 10 = 304 px.
        fun xOf(position: Int): Float {
            val radius = 10 * activity.resources.displayMetrics.density
            return radius + (1000 - 2 * radius) * position / 10
        }
        // Calling onTouchEvent directly skips the parent's dispatch and touch interception.
        fun touch(action: Int, position: Int) {
            val now = SystemClock.uptimeMillis()
            view.onTouchEvent(MotionEvent.obtain(now, now, action, xOf(position), y, 0))
        }

        // The touch near the start thumb (0) takes it; it moves to 3, then stops at the end thumb.
        touch(MotionEvent.ACTION_DOWN, 1)
        touch(MotionEvent.ACTION_MOVE, 3)
        touch(MotionEvent.ACTION_UP, 3)
        // The touch near the end thumb (10) takes it and cannot pass the start.
        touch(MotionEvent.ACTION_DOWN, 9)
        // The move towards 1 stops at the start, which is 3, so the end reports 3.
        touch(MotionEvent.ACTION_MOVE, 1)
        touch(MotionEvent.ACTION_UP, 1)

        // Every thumb move is reported as it happens. The change listener fires once per release:
        // (3, 10) after the first drag and (3, 3) after the second.
        assertEquals(listOf("start 1", "start 3", "end 9", "end 3"), tracked)
        assertEquals(listOf(3 to 10, 3 to 3), changed)
    }
}
