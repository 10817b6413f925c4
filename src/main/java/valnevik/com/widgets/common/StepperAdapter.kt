/*
 * Shows a list of strings as numbered steps in a RecyclerView, one row per string. Each row has a
 * connecting line, which is hidden on the last row.
 */
package valnevik.com.widgets.common

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.LayoutItemStepBinding
import valnevik.com.util.hide
import valnevik.com.util.show
import valnevik.com.util.inflateBinding

import com.valnevik.R

class StepperAdapter(private val contentItems: List<String>) :
    RecyclerView.Adapter<StepperAdapter.StepViewHolder>() {

    override fun getItemCount(): Int {
        return contentItems.size
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bindStep(contentItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        return StepViewHolder(parent.inflateBinding<LayoutItemStepBinding>(R.layout.layout_item_step))
    }

    inner class StepViewHolder(internal val binding: LayoutItemStepBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindStep(itemContent: String) {
            with(binding) {
                // The background is set again on every bind, so each recycled holder gets a fresh
                // drawable.
                stepView.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_step)

                // adapterPosition is zero-based, so three items are labelled "1", "2" and "3".
                step = (adapterPosition + 1).toString()
                content = itemContent

                // The else branch is needed because a holder recycled from the last row arrives
                // with the line hidden.
                if (adapterPosition == contentItems.size - 1) binding.stepLine.hide()
                else binding.stepLine.show()

            }
        }

    }
}
