/*
 * Base holder for AbstractAdapter, with a selection state starting at UNSELECTED and a helper that
 * sets its item view's background colour.
 */
package com.pelvalio.nearestdatesview.recyclerview.adapter.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var selectionState = State.UNSELECTED

    fun setBackgroundColor(color: Int) {
        itemView.setBackgroundColor(color)
    }

    enum class State {
        SELECTED,
        UNSELECTED,
        SHADOWED
    }
}
