/*
 * Returns the position of the given RecyclerView among the layout manager's attached children,
 * matched by reference, or -1 when it is not found.
 */
package com.pelvalio.nearestdatesview.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.LayoutManager.getChildIndex(recyclerView: RecyclerView): Int {
    for (i in 0 until childCount) {
        if (getChildAt(i) === recyclerView) {
            return i
        }
    }
    return -1
}
