/*
 * Inflates CalendarView inside a Robolectric activity with a month_count attribute, then measures
 * and lays it out at a fixed size so its inner RecyclerView creates an adapter and rows. The first
 * test counts adapter items of view type 1 as month headers. The second test creates and binds
 * holders of view type 2 by hand, takes the first day container whose tag is a Date, clicks it,
 * and expects onDateSelected to receive that same Date.
 */
package com.galnemex.views

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewTest {

    /**
     * The activity is created once per test instance; calendar() replaces its content view each
     * time it is called.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The attribute value is passed as a string, as it would appear in XML. The very tall exact
     * height gives the list room to lay out its rows.
     */
    private fun calendar(monthCount: String): Pair<CalendarView, RecyclerView> {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.month_count, monthCount).build()
        val view = CalendarView(activity, attrs)
        activity.setContentView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
        // The !! makes the test fail at once if the inflated layout does not contain the month
        // list.
        return view to view.findViewById<RecyclerView>(R.id.okCVLibMonthList)!!
    }

    @Test
    fun monthCountAttributeGivesOneHeaderPerMonth() {
        val (_, list) = calendar("2")
        val adapter = list.adapter!!
        // Items of view type 1 are counted as month headers, so month_count "2" must yield exactly
        // two of them.
        assertEquals(2, (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 1 })
    }

    @Test
    fun tappingAnActiveDayReportsThatDate() {
        val (view, list) = calendar("1")
        var selected: Date? = null
        view.onDateSelected = { selected = it }
        // The first clickable cell of the month is today or the first day after it.
        val adapter = list.adapter as CalendarAdapter
        val days = listOf(R.id.mondayContainer, R.id.tuesdayContainer, R.id.wednesdayContainer,
            R.id.thursdayContainer, R.id.fridayContainer, R.id.saturdayContainer, R.id.sundayContainer)
        // Holders are created and bound directly through the adapter rather than taken from the
        // laid-out list, so every week row is searched, whether or not it is on screen. Rows are
        // visited in adapter order and days from Monday to Sunday, and the first container tagged
        // with a Date wins.
        val cell = (0 until adapter.itemCount).asSequence()
            .filter { adapter.getItemViewType(it) == 2 }
            .flatMap { position ->
                val holder = adapter.createViewHolder(list, 2)
                adapter.bindViewHolder(holder, position)
                days.mapNotNull { holder.itemView.findViewById<View>(it) }.asSequence()
            }
            .first { it.tag is Date }
        cell.performClick()
        assertNotNull(selected)
        // The callback must receive the very Date stored in the tapped cell's tag.
        assertEquals(cell.tag, selected)
    }
}
