/*
 * A FrameLayout that lays out a grid from three CellRecyclerViews: a horizontal column header
 * along the top, a vertical row header down the left, and a cell area offset by both header sizes.
 * Construction reads styled attributes first, then initialize() builds the dividers, adds the
 * three views and attaches the touch listeners. Assigning adapter links it back to this view and
 * hands its three sub-adapters to the matching recycler views. Selection and scrolling go through
 * a SelectionHandler and a ScrollHandler, each created lazily and given this view.
 */
package com.pelvalio.nearestdatesview

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvalio.nearestdatesview.handler.ScrollHandler
import com.pelvalio.nearestdatesview.handler.SelectionHandler
import com.pelvalio.nearestdatesview.recyclerview.CellRecyclerView
import com.pelvalio.nearestdatesview.recyclerview.adapter.base.AbstractNearestDatesAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.layoutmanager.CellLayoutManager
import com.pelvalio.nearestdatesview.recyclerview.listener.HorizontalRecyclerViewListener
import com.pelvalio.nearestdatesview.recyclerview.listener.VerticalRecyclerViewListener
import com.valnevik.R

class NearestDatesView@JvmOverloads constructor(
    context: Context,
    attr:AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context,attr,defStyle) {



    // A null adapter keeps the current one and only rebinds the recycler views
    var adapter:AbstractNearestDatesAdapter<*,*,*>? = null
        set(value) {
            if(value!= null){
                field = value
                field?.nearestDatesView = this
            }

            columnHeaderRecyclerView?.adapter = field?.columnHeaderAdapter
            rowHeaderRecyclerView?.adapter = field?.rowHeaderAdapter
            cellRecyclerView?.adapter = field?.cellAdapter
        }

    /**
     * These three are set by initialize() during construction, so the adapter setter's safe calls
     * find them already created.
     */
    var columnHeaderRecyclerView: CellRecyclerView? = null
    var rowHeaderRecyclerView:CellRecyclerView? = null
    var cellRecyclerView:CellRecyclerView? = null
    /**
     * Assigned in initListeners(); reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verticalRecyclerViewListener:VerticalRecyclerViewListener
    lateinit var horizontalRecyclerViewListener:HorizontalRecyclerViewListener

    val selectionHandler:SelectionHandler by lazy { SelectionHandler(this) }
    val scrollHandler:ScrollHandler by lazy { ScrollHandler(this) }

    /**
     * Lazy, so the manager is first built when createCellRecyclerView() assigns it, and it
     * receives this view.
     */
    val cellLayoutManager:CellLayoutManager by lazy { CellLayoutManager(context,this) }
    val columnHeaderLayoutManager:LinearLayoutManager by lazy { LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false) }
    val rowHeaderLayoutManager:LinearLayoutManager by lazy { LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false) }

    /**
     * Assigned by initDividers(), which initialize() runs before the create methods that add these
     * decorations; calling a create method earlier would throw.
     */
    lateinit var horizontalItemDecoration:DividerItemDecoration
    lateinit var verticalItemDecoration:DividerItemDecoration

    var onCellClicked:((Int,Int)->Unit)? = null

    //Visual
    private var rowHeaderWidth:Int = 0
    private var columnHeaderHeight:Int = 0
    /**
     * -1 is the unset value; createDivider() applies no tint while dividerColor is still -1.
     */
    var selectedColor:Int = -1
    var unSelectedColor:Int = -1
    var shadowColor:Int = -1
    var dividerColor:Int = -1

    //Dividers
    var showVerticalDividers:Boolean = true
    var showHorizontalDividers:Boolean = true


    /**
     * Without attributes, both header sizes stay 0 and the colors stay -1. With attributes, any
     * missing entry falls back to its resource default.
     */
    init {

        attr?.let { attribute ->

            with(context.obtainStyledAttributes(attribute, R.styleable.NearestDatesView)) {
                // getDimension returns pixels as a float, and toInt() truncates it, so 56.7
                // becomes 56.
                rowHeaderWidth = getDimension(R.styleable.NearestDatesView_row_header_width,this@NearestDatesView.resources.getDimension(R.dimen.default_row_header_width)).toInt()
                columnHeaderHeight = getDimension(R.styleable.NearestDatesView_column_header_height,this@NearestDatesView.resources.getDimension(R.dimen.default_column_header_height)).toInt()
                selectedColor = getColor(R.styleable.NearestDatesView_selected_color,ContextCompat.getColor(context,
                    R.color.default_selected_background_color))
                unSelectedColor = getColor(R.styleable.NearestDatesView_unselected_color,ContextCompat.getColor(context,
                    R.color.default_unselected_background_color))
                dividerColor = getColor(R.styleable.NearestDatesView_divider_color,ContextCompat.getColor(context,
                    R.color.default_divider_color))
                shadowColor = getColor(R.styleable.NearestDatesView_shadow_color,ContextCompat.getColor(context,
                    R.color.default_shadow_background_color))
                showVerticalDividers = getBoolean(R.styleable.NearestDatesView_show_vertical_separator,true)
                showHorizontalDividers = getBoolean(R.styleable.NearestDatesView_show_horizontal_separator,true)

                // The TypedArray is handed back here and must not be read afterwards.
                recycle()
            }

        }
        // Runs after the attributes are read, so the margins and divider flags come from the XML
        // values.
        initialize()
    }

    fun initialize() {

        initDividers()

        // Children are added in this order, and FrameLayout draws later children on top.
        columnHeaderRecyclerView = createColumnHeader().also {
            addView(it)
        }

        rowHeaderRecyclerView = createRowHeader().also {
            addView(it)
        }

        cellRecyclerView = createCellRecyclerView().also {
            addView(it)
        }

        initListeners()
    }

    fun initListeners(){

        // One vertical listener is shared by the row header and the cell area, so a vertical drag
        // on either one goes to the same object.
        verticalRecyclerViewListener = VerticalRecyclerViewListener(this).also {
            rowHeaderRecyclerView?.addOnItemTouchListener(it)
            cellRecyclerView?.addOnItemTouchListener(it)
        }

        horizontalRecyclerViewListener = HorizontalRecyclerViewListener(this).also {
            columnHeaderRecyclerView?.addOnItemTouchListener(it)
        }
    }

    fun initDividers(){
        verticalItemDecoration = createDivider(DividerItemDecoration.VERTICAL)
        horizontalItemDecoration = createDivider(DividerItemDecoration.HORIZONTAL)
    }

    fun createCellRecyclerView():CellRecyclerView{

        return CellRecyclerView(context).apply {
            layoutManager = cellLayoutManager
            // The cell area starts below and to the right of the headers; with rowHeaderWidth 100
            // and columnHeaderHeight 50, its top-left corner sits at (100, 50).
            val layoutPrams = LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = rowHeaderWidth
                topMargin = columnHeaderHeight
            }
            this.layoutParams = layoutPrams
            // The same verticalItemDecoration instance is also added to the row header.
            if(showVerticalDividers)
                addItemDecoration(verticalItemDecoration)
        }
    }

    fun createColumnHeader():CellRecyclerView{

        return CellRecyclerView(context).apply {
            layoutManager = columnHeaderLayoutManager
            // The header has a fixed height and wraps its width, and it is shifted right by
            // rowHeaderWidth to line up with the cell columns.
            val layoutPrams = LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,columnHeaderHeight).apply {

                leftMargin = rowHeaderWidth
            }
            this.layoutParams = layoutPrams

            if(showHorizontalDividers)
                addItemDecoration(horizontalItemDecoration)
        }

    }

    fun createRowHeader():CellRecyclerView{

        return CellRecyclerView(context).apply {
            layoutManager = rowHeaderLayoutManager
            val layoutPrams = LayoutParams(rowHeaderWidth,RecyclerView.LayoutParams.WRAP_CONTENT).apply {

                topMargin = columnHeaderHeight
            }
            this.layoutParams = layoutPrams
            if(showVerticalDividers)
                addItemDecoration(verticalItemDecoration)
        }
    }

    /**
     * If the drawable can't be loaded, the decoration keeps DividerItemDecoration's default
     * divider. SRC_IN keeps the drawable's shape and replaces its color.
     */
    fun createDivider(orientation:Int):DividerItemDecoration{
        val decoration = DividerItemDecoration(context,orientation)
        ContextCompat.getDrawable(context,R.drawable.cell_line_divider)?.also { drawable ->
            if(dividerColor!= -1)
                drawable.setColorFilter(dividerColor, PorterDuff.Mode.SRC_IN)
            decoration.setDrawable(drawable)
        }
        return decoration
    }




    /**
     * Both indices default to 0. The cell is selected only if its view holder exists once the
     * delay has passed; otherwise nothing is selected.
     */
    fun setSelectedPosition(row:Int=0,column:Int=0){
        scrollToPosition(row,column)
        // Give the scroll time to lay out the target cell before selecting it
        Handler().postDelayed({
            val cellViewHolder = cellLayoutManager.getCellViewHolder(row,column)
            cellViewHolder?.let {
                selectionHandler.setSelectedCellPositions(row,column, it)
            }
        },100)

    }


    /**
     * One is subtracted from each index before it reaches ScrollHandler, so row 5 is passed as 4
     * and row 0 as -1.
     */
    fun scrollToPosition(row: Int, column: Int) {
        scrollHandler.scrollToRowPosition(row-1)
        scrollHandler.scrollToColumnPosition(column-1)
    }




}
