/*
 * Base RecyclerView adapter over an owned ArrayList, giving position lookup, a count and one view
 * type, 1.
 */
package com.pelvalio.nearestdatesview.recyclerview.adapter.base

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapter<T>(
    val context: Context,
    val itemList: ArrayList<T> = arrayListOf()
) : RecyclerView.Adapter<AbstractViewHolder>() {

    fun getItem(position: Int): T {
        return itemList[position]
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * Copies items into itemList instead of keeping the passed list, then redraws every row.
     */
    fun setItems(items: List<T>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }
}
