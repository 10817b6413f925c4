/*
 * Shows a payment deadline item made of an expiration date line and a countdown split into hours,
 * minutes and seconds. Binding goes straight to updateTime, which sets every field from the model.
 * Nothing here ticks on its own, so the countdown changes only when the list rebinds the item with
 * a new model.
 */
package valnevik.com.kmm_payment.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemPaymentTimerBinding
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.PaymentTimerAdapterModel
import valnevik.com.kmm_payment.utils.getTripleHoursMinutesSeconds
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R

class PaymentTimerDelegateAdapter : DelegateAdapter<PaymentTimerAdapterModel, PaymentTimerDelegateAdapter.PaymentDeadlineViewHolder>(
    PaymentTimerAdapterModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PaymentDeadlineViewHolder(
            ItemPaymentTimerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun bindViewHolder(
        model: PaymentTimerAdapterModel,
        viewHolder: PaymentDeadlineViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind is a full update of all fields.
        viewHolder.updateTime(model)
    }

    inner class PaymentDeadlineViewHolder(val binding: ItemPaymentTimerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateTime(model: PaymentTimerAdapterModel) = with(binding) {
            expirationDate.text =
                binding.root.context.getString(R.string.payment_timer_expiration_date, model.expirationDate)
            // The remaining time is split by a utility into a triple and destructured in hours,
            // minutes, seconds order.
            val (hours, minutes, seconds) = model.remainingTime.getTripleHoursMinutesSeconds()
            // When all three are zero the digit fields show zeros and the hours field is hidden.
            if (hours > 0 || minutes > 0 || seconds > 0) {
                // Pads single digits to two characters: 7 becomes "07", while 42 stays "42".
                minutesContainer.text = if (minutes < 10) "0$minutes" else "$minutes"
                secondsContainer.text = if (seconds < 10) "0$seconds" else "$seconds"
                // Under one hour the hours field and its divider are hidden. The else branch sets
                // the text and shows them again.
                if (hours < 1) {
                    hoursDivider.visibility = View.GONE
                    hoursContainer.visibility = View.GONE
                } else {
                    hoursDivider.visibility = View.VISIBLE
                    hoursContainer.visibility = View.VISIBLE
                    // Hours of 10 or more are shown as they are, so 125 hours displays "125"
                    // rather than being cut to two digits.
                    hoursContainer.text = if (hours < 10) "0$hours" else "$hours"
                }
            } else {
                minutesContainer.text = "00"
                secondsContainer.text = "00"
                hoursDivider.visibility = View.GONE
                hoursContainer.visibility = View.GONE
            }
        }
    }
}
