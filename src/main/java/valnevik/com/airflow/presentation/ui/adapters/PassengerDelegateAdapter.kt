/*
 * Shows one passenger slot of a booking form as a RecyclerView item. The slot has a numbered
 * header, up to three saved passengers as radio rows, a "+N" counter that opens the full list, and
 * an add button. The adapter only inflates holders and hands each model to ViewHolder.bind, which
 * rebuilds the whole item on every bind. Every user action leaves through one of the four
 * constructor callbacks along with the slot index, and the more, add and edit clicks also send an
 * analytics event. A map from slot index to chosen passenger drives which row is checked and which
 * rows are disabled.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.main.domain.model.field.passenger.PassengerType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.presentation.ui.model.PassengerAdapterModel
import valnevik.com.airflow.presentation.ui.model.PassengerClickAction
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemBookingPassengerBinding
import valnevik.com.databinding.LayoutBookingPassengerBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * The four callbacks are the only way this adapter reports user actions. The Int each one receives
 * is the slot index, not an adapter position.
 */
class PassengerDelegateAdapter(
    val onAddPassengerClicked: (Int, PassengerClickAction) -> Unit,
    val onEditPassengerClicked: (Int, MonolithPassenger, PassengerClickAction) -> Unit,
    val onPassengerSelected: (Int, MonolithPassenger) -> Unit,
    val onAllPassengersClicked: (Int) -> Unit
) : DelegateAdapter<PassengerAdapterModel, PassengerDelegateAdapter.ViewHolder>(
    PassengerAdapterModel::class.java
){
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemBookingPassengerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindViewHolder(
        model: PassengerAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so every bind redraws the item in full.
        viewHolder.bind(model)
    }

    inner class ViewHolder(val binding: ItemBookingPassengerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken from the root view and used for all string and colour lookups in this holder.
         */
        val context = binding.root.context

        fun bind(model: PassengerAdapterModel) {
            // The slot index is zero-based but shown one-based, so index 0 appears as "1".
            binding.choosePassengerText.text = context.getString(R.string.choose_passenger_fmt, (model.index + 1).toString())
            binding.passengerTypeText.text = model.type.getPassengerTypeText()
            // Shows how many saved passengers are not shown, e.g. 5 passengers gives "+2". The
            // next line hides the counter when there are three or fewer.
            binding.remainingPassengersCount.text = "+${model.passengers.size - 3}"
            binding.savedPassengersContainer.isVisible = model.passengers.size > 3

            showPassengers(model.passengers.take(3), model.index, model.selectedPassengers)
            validate(model.shouldValidate)

            // Listeners are set again on each bind, so recycled holders capture the current
            // model's index.
            binding.savedPassengersContainer.setOnClickListener {
                onAllPassengersClicked(model.index)

                AnalyticsHelper.reportAnalyticsEvent(
                    it.context,
                    "avia_booking_more_pax"
                )
            }

            binding.addPassenger.setOnClickListener {
                onAddPassengerClicked(model.index, PassengerClickAction.Add)

                AnalyticsHelper.reportAnalyticsEvent(
                    it.context,
                    "avia_booking_add_new_pax"
                )
            }
        }

        private fun createPassengersLayout(
            passengers: List<MonolithPassenger>,
            index: Int,
            passengersLayout: ViewGroup,
            selectedPassengers: HashMap<Int, MonolithPassenger>
        ): List<View> {
            // i is the row's position among the shown rows (0 to 2). It becomes part of the Edit
            // action, while index identifies the slot.
            return passengers.mapIndexed { i, passenger ->
                val layout = LayoutBookingPassengerBinding.inflate(
                    LayoutInflater.from(passengersLayout.context)
                )

                layout.fullName.text = passenger.fullName

                // For KZ citizens who have an IIN, that number is shown in place of the document
                // number.
                layout.documentNumber.text =
                    if (passenger.citizenship == "KZ" && passenger.iin != null)
                        passenger.iin
                    else passenger.documentNumber

                // A passenger already chosen for another slot is greyed out and disabled
                for ((key, value) in selectedPassengers) {
                    if (value == passenger) {
                        // A match under this slot's own key checks the radio. A match under any
                        // other slot's key greys the row out.
                        if (key == index) {
                            layout.radioButton.isChecked = true
                        } else {
                            layout.fullName.setTextColor(
                                context.getCompatColor(
                                    R.color.color_gray_light
                                )
                            )
                            layout.editPassenger.visibility = View.GONE
                            // Disabling the container and the radio button stops this passenger
                            // from being picked twice across slots, even though click listeners
                            // are still attached below.
                            layout.passengerContainer.isEnabled = false
                            layout.radioButton.isEnabled = false
                        }
                    }
                }

                // The row and its radio button report the same selection. The caller updates
                // selectedPassengers and rebinds to move the check.
                layout.passengerContainer.setOnClickListener {
                    onPassengerSelected(index, passenger)
                }

                layout.radioButton.setOnClickListener {
                    onPassengerSelected(index, passenger)
                }

                layout.editPassenger.setOnClickListener {
                    onEditPassengerClicked(index, passenger, PassengerClickAction.Edit(i, passenger.monolithId))

                    AnalyticsHelper.reportAnalyticsEvent(
                        it.context,
                        "avia_booking_edit_pax"
                    )
                }

                // Each row's root view is returned so showPassengers can attach it.
                layout.root
            }
        }

        /**
         * The when covers all four passenger types, so no else branch is needed.
         */
        private fun PassengerType.getPassengerTypeText(): String =
            when (this) {
                PassengerType.ADULT -> context.getString(R.string.adult)
                PassengerType.CHILD -> context.getString(R.string.child)
                PassengerType.INFANT -> context.getString(R.string.infant)
                PassengerType.YOUTH -> context.getString(R.string.youth)
            }

        fun showPassengers(
            passengers: List<MonolithPassenger>,
            index: Int,
            selectedPassengers: HashMap<Int, MonolithPassenger>
        ) {
            // Clears rows left from an earlier bind of this recycled holder. Without it, rows
            // would pile up on each rebind.
            if (binding.passengersLayout.childCount != 0) binding.passengersLayout.removeAllViews()

            // binding.root is passed only as a source of context for inflating the rows.
            val passengerLayouts = createPassengersLayout(
                passengers = passengers.take(3),
                index = index,
                passengersLayout = binding.root,
                selectedPassengers = selectedPassengers
            )

            passengerLayouts.forEach {
                binding.passengersLayout.addView(it)
            }
        }

        /**
         * True draws a red border and a red header to flag the slot. False restores the normal
         * card border and grey header.
         */
        fun validate(shouldValidate: Boolean) {
            if (shouldValidate) {
                binding.container.setBackgroundResource(R.drawable.border_red_rounded)
                binding.choosePassengerText.setTextColor(context.getCompatColor(R.color.red))
            } else {
                binding.container.setBackgroundResource(R.drawable.border_card)
                binding.choosePassengerText.setTextColor(context.getCompatColor(R.color.black_38))
            }
        }
    }
}
