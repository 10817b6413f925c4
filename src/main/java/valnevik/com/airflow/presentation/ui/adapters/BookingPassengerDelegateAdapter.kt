/*
 * Renders each passenger of a booking as an expandable RecyclerView row and sends the row's
 * actions back to the owner by row position. The adapter creates a PassengerViewHolder for each
 * row. Binding fills in the icon, the numbered header and the passenger form, and registers the
 * holder as a toggle listener so it can animate the inner info block when the panel opens or
 * closes. Each bind also records the row's BookingPassengerView in a shared map, which
 * validateFields later walks to check all forms at once. The choose-passenger, scan-document and
 * citizenship actions log an analytics event and then call the matching constructor callback with
 * the current adapter position.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.details.main.domain.model.field.passenger.PassengerType

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.presentation.ui.model.BookingPassengerAdapterModel
import valnevik.com.airflow.presentation.ui.view.BookingPassengerView
import valnevik.com.databinding.LayoutItemBookingPassengerBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.AnimationUtils
import valnevik.com.util.toDrawable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.expansionpanel.ExpansionLayout

import com.valnevik.R

import android.view.LayoutInflater
import android.view.ViewGroup

class BookingPassengerDelegateAdapter(private val onChoosePassenger: (Int) -> Unit,
                                      private val onScanDocument: (Int) -> Unit,
                                      private val onChooseCitizenship: (Int) -> Unit) :
        DelegateAdapter<BookingPassengerAdapterModel, BookingPassengerDelegateAdapter.PassengerViewHolder>(BookingPassengerAdapterModel::class.java) {

    /**
     * Set on every bind, so it holds, by row position, the view that last bound each passenger
     * row. Every view is validated, so each shows its invalid fields.
     */
    private val bookingPassengerViews = mutableMapOf<Int, BookingPassengerView>()

    /**
     * Returns true only when every recorded view reports valid input; if no row has been bound
     * yet, the map is empty and the result is true.
     */
    fun validateFields() =  bookingPassengerViews.values.map { it.validateFields() }.all { it }

    override fun bindViewHolder(model: BookingPassengerAdapterModel, viewHolder: PassengerViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) =
            viewHolder.bindPassenger(model)

    override fun createViewHolder(parent: ViewGroup): PassengerViewHolder =
            PassengerViewHolder(LayoutItemBookingPassengerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class PassengerViewHolder(val binding: LayoutItemBookingPassengerBinding) : RecyclerView.ViewHolder(binding.root), ExpansionLayout.ToggleListener {

        private var buttonLayoutHeight: Int = 0

        fun bindPassenger(model: BookingPassengerAdapterModel) {
            // Keyed by the position at bind time, so rebinding the same position replaces that
            // entry rather than adding a second one.
            bookingPassengerViews[adapterPosition] = binding.bookingPassengerView
            // Links the header container to its indicator and to the expansion panel it controls.
            binding.headerContainer.also {
                it.expansionHeaderIndicator = binding.headerIndicator
                it.expansionLayout = binding.expansionLayout
            }
            // Lets onToggleStarted and onToggleEnd resize itemInfoParent in step with the panel.
            binding.expansionLayout.addToggleListener(this)

            binding.passengerIcon.setImageDrawable(getPassengerIcon(model.passenger).toDrawable(itemView.context))
            // The header number is one-based, so the row at position 0 shows passenger 1.
            binding.passengerLabel.text = itemView.context.getString(R.string.order_ticket_passenger_header_fmt, adapterPosition+1)

            binding.bookingPassengerView.configure(model.passenger)

            // adapterPosition is read when the action fires, not at bind time; if it is
            // NO_POSITION, the analytics event is still sent but the callback is skipped.
            binding.bookingPassengerView.onChooseCitizenship = {
                AnalyticsHelper.reportAnalyticsEvent(binding.root.context, "avia_booking_citizenship_chosen")
                if (adapterPosition != RecyclerView.NO_POSITION) onChooseCitizenship(adapterPosition)
            }

            binding.choosePassengerView.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(it.context, "avia_booking_select_pax")
                if (adapterPosition != RecyclerView.NO_POSITION) onChoosePassenger(adapterPosition) }
            binding.scanDocumentView.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(it.context, "avia_booking_scan_document")
                if (adapterPosition != RecyclerView.NO_POSITION) onScanDocument(adapterPosition) }
        }

        // ADULT and YOUTH share the adult icon; any other type yields resource id 0.
        private fun getPassengerIcon(passenger: Passenger): Int {
            return when(passenger.getType()) {
                PassengerType.ADULT -> R.drawable.ic_adult_male
                PassengerType.YOUTH -> R.drawable.ic_adult_male
                PassengerType.CHILD -> R.drawable.ic_child
                PassengerType.INFANT -> R.drawable.ic_infant
                else -> 0
            }
        }

        // When the panel opens while the info block is collapsed to height 0, grows the block back
        // to the height saved by the previous toggle; the current height is then saved for the
        // next toggle.
        override fun onToggleStarted(expanded: Boolean) {
            if (expanded && binding.itemInfoParent.layoutParams.height == 0) {
                val buttonsLayoutAnimation = AnimationUtils.getToggleAnimation(
                    binding.itemInfoParent,
                    from = binding.itemInfoParent.layoutParams.height,
                    to = buttonLayoutHeight
                )
                buttonsLayoutAnimation.start()
            }
            buttonLayoutHeight = binding.itemInfoParent.layoutParams.height
        }
        // When the panel closes and the block is not already at 0, shrinks it from the saved
        // height to 0, then sets the top margin from the new state and saves the height again.
        override fun onToggleEnd(expanded: Boolean) {
            if (!expanded && binding.itemInfoParent.layoutParams.height != 0) {
                val buttonsLayoutAnimation = AnimationUtils.getToggleAnimation(
                    binding.itemInfoParent,
                    from = buttonLayoutHeight,
                    to = 0
                )
                buttonsLayoutAnimation.start()
            }
            toggleMargin(expanded)
            buttonLayoutHeight = binding.itemInfoParent.layoutParams.height
        }

        // The top margin is 8 when expanded and 0 when collapsed; setMargins takes pixels, so this
        // is 8 px, not dp. The other margins keep their current values, and reassigning
        // layoutParams makes the view apply the change.
        private fun toggleMargin (enable: Boolean) {
            val topMargin = if (enable){
                8
            } else {
                0
            }
            (binding.itemInfoParent.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                binding.itemInfoParent.layoutParams = this
            }
        }
    }
}
