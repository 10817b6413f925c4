/*
 * Shows a row of filter chips that toggle, one for each CheckBoxFilterItem. setItems replaces the
 * list contents and redraws every row. Each bind copies the item's isChecked into the holder's 0/1
 * state and paints it. A tap flips that state, writes it back into the same item object, reports
 * it through onFilterClicked and repaints. Because items are held by reference, the caller's
 * objects carry the new checked flag without a reload.
 */
package valnevik.com.avia.ui.adapter.search

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem
import valnevik.com.databinding.LayoutItemMiniFilterBinding
import valnevik.com.util.inflateBinding

import com.valnevik.R

class AviaMiniFiltersAdapter(
    val items: ArrayList<CheckBoxFilterItem> = ArrayList(),
    val onFilterClicked: (item: CheckBoxFilterItem, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<AviaMiniFiltersAdapter.MiniFilterViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Clears and refills the same list instance, so the items property keeps pointing at one
     * object; notifyDataSetChanged then rebinds every row.
     */
    fun setItems(checkBoxItems: List<CheckBoxFilterItem>) {
        items.clear()
        items.addAll(checkBoxItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MiniFilterViewHolder, position: Int) {
        items[position].apply {
            holder.bindFilterItem(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniFilterViewHolder {
        return MiniFilterViewHolder(parent.inflateBinding(R.layout.layout_item_mini_filter))
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int) = position


    inner class MiniFilterViewHolder(val binding: LayoutItemMiniFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var stateUnchecked = 0
        val stateChecked = 1

        /**
         * Holds 0 or 1, mirroring the item's isChecked; the toggle in the click listener depends
         * on these exact values.
         */
        var state = stateUnchecked

        fun bindFilterItem(item: CheckBoxFilterItem) {
            binding.item = item

            state = if (item.isChecked) (stateChecked) else (stateUnchecked)
            setupState()

            binding.root.setOnClickListener {
                // xor with 1 flips 0 to 1 and 1 to 0.
                state = state.xor(1)

                // The item is updated before the callback, so the listener already reads the new
                // flag.
                item.isChecked = (state == stateChecked)
                onFilterClicked(item, item.isChecked)

                setupState()
            }
        }

        /**
         * Checked chips get the primary background with white text and show the unset view.
         * Unchecked chips are white with dark text and hide it.
         */
        fun setupState() {
            // (background color, text color)
            val stateColors = (
                    if (state == stateChecked) R.color.colorPrimary to R.color.white
                    else R.color.white to R.color.dark_text_color
                    )

            binding.parentView.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, stateColors.first)
            )
            binding.labelView.setTextColor(
                ContextCompat.getColor(itemView.context, stateColors.second)
            )
            binding.unsetView.visibility = if (state == stateChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
