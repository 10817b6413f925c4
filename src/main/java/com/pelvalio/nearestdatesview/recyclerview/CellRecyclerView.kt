package com.pelvalio.nearestdatesview.recyclerview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of the nearest-dates table (a header, the rows, or one row of cells). [isScrollOthers] is
 * true while this list's own scrolling is copied to the lists beside it.
 */
class CellRecyclerView(context: Context) : RecyclerView(context) {

    var isScrollOthers = false

    init {
        setHasFixedSize(false)
        isNestedScrollingEnabled = false
    }
}
