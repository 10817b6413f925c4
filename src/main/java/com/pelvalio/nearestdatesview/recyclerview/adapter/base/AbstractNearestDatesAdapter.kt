/*
 * Holds the three item lists of a NearestDatesView and the three RecyclerView adapters that show
 * them, and declares the create and bind hooks those adapters call back into. Assigning
 * nearestDatesView builds fresh adapters through initialize(). That must come before any item list
 * is set, since the list setters push into the lateinit adapters and throw until they exist.
 */
package com.pelvalio.nearestdatesview.recyclerview.adapter.base

import android.view.ViewGroup

import com.pelvalio.nearestdatesview.NearestDatesView
import com.pelvalio.nearestdatesview.recyclerview.adapter.ColumnHeaderAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.RowHeaderAdapter
import com.pelvalio.nearestdatesview.recyclerview.adapter.cell.CellAdapter

/**
 * CH - ColumnHeaderItem
 * RH - RowHeaderItem
 * C  - CellItem
 */
abstract class AbstractNearestDatesAdapter<CH, RH, C> {
    var nearestDatesView: NearestDatesView? = null
        set(nearestDatesView) {
            // The field is stored first because initialize() reads it back with
            // nearestDatesView!!.
            field = nearestDatesView
            initialize()
        }
    lateinit var columnHeaderAdapter: ColumnHeaderAdapter<CH>
    lateinit var rowHeaderAdapter: RowHeaderAdapter<RH>
    /**
     * Typed over ArrayList<C> because cellItems is a list of lists.
     */
    lateinit var cellAdapter: CellAdapter<ArrayList<C>>

    var columnHeaderItems: ArrayList<CH> = ArrayList()
        set(columnHeaderItems) {
            field = columnHeaderItems
            // The header adapter copies this list, so later changes to it show only once it is
            // assigned again.
            columnHeaderAdapter.setItems(columnHeaderItems)
        }

    var rowHeaderItems: ArrayList<RH> = ArrayList()
        set(rowHeaderItems) {
            field = rowHeaderItems
            rowHeaderAdapter.setItems(rowHeaderItems)
        }

    var cellItems: ArrayList<ArrayList<C>> = ArrayList()
        set(cellItems) {
            field = cellItems
            cellAdapter.setItems(cellItems)
        }

    abstract fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder

    abstract fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, item: CH, position: Int)

    abstract fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder

    abstract fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, item: RH, position: Int)

    abstract fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder

    abstract fun onBindCellViewHolder(holder: AbstractViewHolder, item: C, row: Int, column: Int)

    fun initialize() {
        columnHeaderAdapter = ColumnHeaderAdapter(nearestDatesView!!.context, this)
        rowHeaderAdapter = RowHeaderAdapter(nearestDatesView!!.context, this)
        // Unlike the header adapters, CellAdapter is given the current cellItems and the view
        // itself when it is built.
        cellAdapter = CellAdapter(nearestDatesView!!.context, cellItems, nearestDatesView!!)
    }

    fun setItems(rowHeaderItems: ArrayList<RH>,
                 columnHeaderItems: ArrayList<CH>,
                 cellItems: ArrayList<ArrayList<C>>) {
        this.rowHeaderItems = rowHeaderItems
        this.columnHeaderItems = columnHeaderItems
        this.cellItems = cellItems

    }

}
