/*
 * Shows HistoryData promocodes as a single-choice radio list. A click first reports the clicked
 * promocode through onPromocodeSelected and then stores its position. The selectedPosition setter
 * rebinds every row, so only the row at that position is checked. setPromocodes replaces the list
 * contents in place, and resetSelection sets the position back to -1, which no row matches.
 */
package valnevik.com.cabinet.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.cabinet.model.HistoryData
import valnevik.com.databinding.LayoutItemRadioPromocodeBinding
import valnevik.com.util.inflateBinding
import com.valnevik.R

class PromocodesAdapter(
    private val promocodes: List<HistoryData> = ArrayList(),
    private val onPromocodeSelected: (HistoryData) -> Unit
) : RecyclerView.Adapter<PromocodesAdapter.PromocodeViewHolder>() {

    /**
     * selectedPosition is kept, so after a replacement the row at the same index stays checked,
     * whichever promocode now sits there.
     */
    fun setPromocodes(data: List<HistoryData>) {
        (promocodes as ArrayList<HistoryData>).apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * -1 means nothing is selected; any assignment, even of the current value, rebinds every row.
     */
    private var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromocodeViewHolder = PromocodeViewHolder(
        inflateBinding(
            parent,
            R.layout.layout_item_radio_promocode
        )
    )

    override fun onBindViewHolder(
        holder: PromocodeViewHolder,
        position: Int
    ) = holder.bindPromocode(promocodes[position])

    override fun getItemCount(): Int = promocodes.size

    fun resetSelection() {
        selectedPosition = -1
    }

    inner class PromocodeViewHolder(
        private val binding: LayoutItemRadioPromocodeBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ), View.OnClickListener {

        fun bindPromocode(promocode: HistoryData) {
            binding.run {
                this.promocode = promocode
                root.setOnClickListener(this@PromocodeViewHolder)
                promocodeView.setOnClickListener(this@PromocodeViewHolder)

                // The radio state and the binding's selected flag use the same comparison, so they
                // always agree.
                promocodeView.isChecked = (adapterPosition == selectedPosition)

                selected = (adapterPosition == selectedPosition)
            }
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // NO_POSITION means the holder has no adapter position, so there is nothing to select.
            if (position == RecyclerView.NO_POSITION) return
            // The callback runs before selectedPosition changes, so while it runs the previously
            // selected row is still checked.
            onPromocodeSelected.invoke(promocodes[position])
            selectedPosition = position
        }

    }
}
