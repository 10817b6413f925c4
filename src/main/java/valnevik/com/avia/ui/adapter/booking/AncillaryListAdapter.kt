/*
 * Renders ancillaries as checkboxes whose chosen flags are written straight into the list given to
 * the constructor, so the caller sees every toggle. An item with a parentCode can only be toggled
 * while the ancillary with that code is chosen, and unchecking a parent clears its children; each
 * toggle redraws the whole list so enabled and checked states stay in step.
 */
package valnevik.com.avia.ui.adapter.booking

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.model.booking.products.Ancillary
import valnevik.com.util.inflate
import com.valnevik.R

class AncillaryListAdapter(
    val ancillaries: ArrayList<Ancillary>
) : RecyclerView.Adapter<AncillaryListAdapter.MultiSelectViewHolder>() {

    override fun getItemCount() = ancillaries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        val view = parent.inflate(R.layout.layout_item_ancillary)
        return MultiSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        holder.bindCheckbox(ancillaries[position])
    }

    inner class MultiSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindCheckbox(ancillary: Ancillary) {
            val ancillaryCheckbox = itemView.findViewById<CheckBox>(R.id.ancillary_checkbox)
            // The price is truncated to a whole number before formatting, so 19.99 is shown as 19.
            ancillaryCheckbox.text = itemView.context.getString(
                R.string.product_price_fmt, ancillary.title,
                ancillary.price.amount.toInt()
            )

            ancillaryCheckbox.isEnabled =
                ancillary.parentCode == null || isParentAncillaryChosen(ancillary)

            // Detached first so setting isChecked on a recycled view does not fire the listener of
            // the item it showed before and overwrite that item's chosen flag.
            ancillaryCheckbox.setOnCheckedChangeListener(null)
            ancillaryCheckbox.isChecked = ancillary.chosen
            ancillaryCheckbox.setOnCheckedChangeListener { _, isChecked ->
                ancillary.chosen = isChecked
                // Only direct children, whose parentCode equals this item's code, are cleared.
                if (!isChecked) uncheckChildAncillaries(ancillary)
                notifyDataSetChanged()
            }
        }

        fun isParentAncillaryChosen(ancillary: Ancillary): Boolean =
            ancillaries.any { it.code == ancillary.parentCode && it.chosen }

        fun uncheckChildAncillaries(ancillary: Ancillary) {
            ancillaries.forEach { if (it.parentCode == ancillary.code) it.chosen = false }
        }
    }
}
