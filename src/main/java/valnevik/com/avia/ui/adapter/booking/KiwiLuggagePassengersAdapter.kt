/*
 * Renders one row per passenger showing whether hold luggage is chosen, and reports taps on the
 * row's button back to the owner. Each bind hands the KiwiPaxLuggage to the layout's data binding,
 * then restyles the row by its LuggageState. A selected state reveals the luggage details and an
 * outlined change button. An unselected state hides the details and shows a filled select button.
 * The callback receives the passenger's id rather than the row position.
 */
package valnevik.com.avia.ui.adapter.booking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.ui.adapter.booking.model.KiwiPaxLuggage
import valnevik.com.avia.ui.adapter.booking.model.LuggageState
import valnevik.com.databinding.LayoutItemKiwiLuggagePassengerBinding
import valnevik.com.util.ViewUtils
import com.valnevik.R

class KiwiLuggagePassengersAdapter(
    val paxes: List<KiwiPaxLuggage>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<KiwiLuggagePassengersAdapter.KiwiLuggageViewHolder>() {

    override fun getItemCount(): Int {
        return paxes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KiwiLuggageViewHolder {
        return KiwiLuggageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_kiwi_luggage_passenger,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: KiwiLuggageViewHolder, position: Int) {
        holder.bindLuggagePassenger(paxes[position], listener)
    }

    inner class KiwiLuggageViewHolder(private val binding: LayoutItemKiwiLuggagePassengerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context
            get() = itemView.context!!

        /**
         * Both state branches set the button's text, background and text colour, so a recycled row
         * never keeps the styling of the other state.
         */
        fun bindLuggagePassenger(paxLuggage: KiwiPaxLuggage, listener: (Int) -> Unit) {
            binding.paxLuggage = paxLuggage

            when(paxLuggage.luggageState) {
                is LuggageState.Selected -> {

                    ViewUtils.showView(binding.luggageInfoContainer)

                    binding.luggageInfo.apply {
                        // The hold dimension is passed before the hold weight as the format
                        // arguments.
                        text = context.getString(R.string.luggage_info_fmt, paxLuggage.luggage.holdDimension, paxLuggage.luggage.holdWeight)
                    }

                    binding.segmentButton.apply {
                        text = context.getString(R.string.change_label)
                        background = ContextCompat.getDrawable(context, R.drawable.stroke_button)
                        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    }

                    // luggageAmount is read through the smart cast to Selected, and only this
                    // branch writes amountView.
                    binding.amountView.text = context.getString(R.string.luggage_amount_fmt,  paxLuggage.luggageState.luggageAmount)
                }
                is LuggageState.Unselected -> {

                    ViewUtils.hideView(binding.luggageInfoContainer, true)

                    binding.segmentButton.apply {
                        text = context.getString(R.string.select_button_label)
                        background = ContextCompat.getDrawable(context, R.drawable.button_primary_rounded)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
            }

            // The listener is reassigned on every bind, so a recycled row reports the id of the
            // passenger it now shows rather than an earlier one.
            binding.segmentButton.setOnClickListener { listener(paxLuggage.id) }

            // The last passenger has no divider below it
            if (adapterPosition == paxes.size - 1) {
                ViewUtils.hideView(binding.divider, true)
            } else {
                // The divider is shown explicitly because a recycled row may come from the last
                // position, where it was hidden. For example, with 3 passengers, position 2 hides
                // it and positions 0 and 1 show it.
                ViewUtils.showView(binding.divider)
            }
        }
    }
}
