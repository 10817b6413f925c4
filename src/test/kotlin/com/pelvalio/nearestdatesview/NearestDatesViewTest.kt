/*
 * Drives NearestDatesView with a minimal three-by-three adapter and checks cell binding, the
 * selection states and colours of cells and headers, and tap handling. showTable() inflates the
 * view from attributes that fix the header sizes and the three colours. It then sets the click
 * callback, the adapter and the items, in that order, and runs idle(). idle() drains delayed
 * main-looper work, forces a measure and layout at 800×600, and drains again, so holders exist
 * before any assertion. Every test reads holders back through the view's cell layout manager and
 * its two header lists, and casts them to Holder.
 */
package com.pelvalio.nearestdatesview

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractNearestDatesAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractViewHolder.State
import com.valnevik.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearestDatesViewTest {

    /**
     * The TextView is itself the item view, so tests read both the bound text and the background
     * colour from the same object.
     */
    class Holder(val text: TextView) : AbstractViewHolder(text)

    /** Rows are return dates, columns departure dates, cells "row/column" prices. */
    class Adapter : AbstractNearestDatesAdapter<String, String, String>() {
        /**
         * Each cell bind appends "item@row,column". Rebinding can add repeats, which is why the
         * test uses containsAll rather than an exact list.
         */
        val cellBinds = mutableListOf<String>()
        /**
         * Fixed 100×50 layout params match the row_header_width and column_header_height
         * attributes, so cells line up with the headers.
         */
        private fun holder(parent: ViewGroup) =
            Holder(TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 50) })

        override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)
        override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, item: String, position: Int) {
            (holder as Holder).text.text = item
        }
        override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)
        override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, item: String, position: Int) {
            (holder as Holder).text.text = item
        }
        override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)
        override fun onBindCellViewHolder(holder: AbstractViewHolder, item: String, row: Int, column: Int) {
            (holder as Holder).text.text = item
            cellBinds.add("$item@$row,$column")
        }
    }

    /**
     * Assigned in showTable() before every test.
     */
    private lateinit var view: NearestDatesView
    private val adapter = Adapter()
    /**
     * These constants equal the hex attribute values: #FFFF0000 is Color.RED, #FFFFFF00 is
     * Color.YELLOW and #FFFFFFFF is Color.WHITE, so colour assertions can compare against them
     * directly.
     */
    private val selected = Color.RED
    private val shadow = Color.YELLOW
    private val unselected = Color.WHITE
    /**
     * Each reported tap is recorded as a (row, column) pair, in order.
     */
    private val clicks = mutableListOf<Pair<Int, Int>>()

    @Before
    fun showTable() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.row_header_width, "100px")
            .addAttribute(R.attr.column_header_height, "50px")
            .addAttribute(R.attr.selected_color, "#FFFF0000")
            .addAttribute(R.attr.shadow_color, "#FFFFFF00")
            .addAttribute(R.attr.unselected_color, "#FFFFFFFF")
            .build()
        view = NearestDatesView(activity, attrs)
        activity.setContentView(FrameLayout(activity).apply {
            addView(view, FrameLayout.LayoutParams(800, 600))
        })
        // The click listener of a row reads onCellClicked when the row is created.
        view.onCellClicked = { row, column -> clicks.add(row to column) }
        view.adapter = adapter
        // The arguments are the row headers, then the column headers, then a row-major grid whose
        // cell [r][c] holds "r/c". That lets every bound text be checked against its coordinates.
        adapter.setItems(
            arrayListOf("r0", "r1", "r2"),
            arrayListOf("c0", "c1", "c2"),
            ArrayList((0..2).map { r -> ArrayList((0..2).map { c -> "$r/$c" }) })
        )
        idle()
    }

    private fun idle() {
        // idleFor runs tasks posted with a delay of up to 200 ms. The explicit measure and layout
        // then guarantee real bounds, and the final idle() runs anything the layout posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 800, 600)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks up the bound cell holder by row and column; the cast fails if that cell has not been
     * laid out.
     */
    private fun cell(row: Int, column: Int) = view.cellLayoutManager.getCellViewHolder(row, column) as Holder

    /**
     * The !! fails the test if the header list is missing. The cast fails if no holder is bound at
     * that position.
     */
    private fun header(list: RecyclerView?, position: Int) =
        list!!.findViewHolderForAdapterPosition(position) as Holder

    /**
     * The cast assumes the view sets a plain ColorDrawable as the item background when it applies
     * a selection state.
     */
    private fun color(holder: Holder) = (holder.itemView.background as ColorDrawable).color

    @Test
    fun eachCellIsBoundWithItsRowAndColumn() {
        // Cell (1, 2) must show "1/2", the text at grid [1][2].
        assertEquals("1/2", cell(1, 2).text.text.toString())
        assert(adapter.cellBinds.containsAll(listOf("1/2@1,2", "2/0@2,0", "0/1@0,1"))) { adapter.cellBinds.toString() }
    }

    @Test
    fun selectingACellShadowsItsRowAndColumnHeaders() {
        // Row 1, column 2 is selected; idle() then lets the view rebind the affected holders.
        view.setSelectedPosition(1, 2)
        idle()

        assertEquals(State.SELECTED, cell(1, 2).selectionState)
        assertEquals(selected, color(cell(1, 2)))
        // The selected cell's row header and column header become SHADOWED, and the column header
        // is painted in the shadow colour.
        assertEquals(State.SHADOWED, header(view.rowHeaderRecyclerView, 1).selectionState)
        assertEquals(State.SHADOWED, header(view.columnHeaderRecyclerView, 2).selectionState)
        assertEquals(shadow, color(header(view.columnHeaderRecyclerView, 2)))
        // The selection handler is queried with its arguments the other way round: cell (row 1,
        // column 2) is SELECTED through getCellSelectionState(2, 1), while
        // getCellSelectionState(1, 2) is UNSELECTED.
        assertEquals(State.SELECTED, view.selectionHandler.getCellSelectionState(2, 1))
        assertEquals(State.UNSELECTED, view.selectionHandler.getCellSelectionState(1, 2))
    }

    @Test
    fun tappingACellMovesTheSelectionAndReportsRowAndColumn() {
        view.setSelectedPosition(0, 0)
        idle()

        // Each position of the cell layout manager is a whole row, itself a RecyclerView, so
        // position 2 is row 2 and its adapter position 1 is column 1.
        val row = view.cellLayoutManager.findViewByPosition(2) as RecyclerView
        val target = row.findViewHolderForAdapterPosition(1)!!.itemView
        // The point lies 10 px inside the cell, in the row's own coordinates, which is what
        // dispatchTouchEvent on that row expects.
        val x = target.left + 10f
        val y = target.top + 10f
        val now = SystemClock.uptimeMillis()
        // A DOWN followed 10 ms later by an UP at the same point forms a tap on the row list.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()

        // Exactly one click must be reported, as (row 2, column 1).
        assertEquals(listOf(2 to 1), clicks)
        assertEquals(State.SELECTED, cell(2, 1).selectionState)
        // The earlier selection at (0, 0) is cleared: the cell returns to the unselected colour
        // and row header 0 loses its shadow, while row header 2 gains one.
        assertEquals(State.UNSELECTED, cell(0, 0).selectionState)
        assertEquals(unselected, color(cell(0, 0)))
        assertEquals(State.UNSELECTED, header(view.rowHeaderRecyclerView, 0).selectionState)
        assertEquals(State.SHADOWED, header(view.rowHeaderRecyclerView, 2).selectionState)
    }
}
