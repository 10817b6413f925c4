/*
 * Renders the additional-baggage offer row of a RecyclerView list built on the delegate adapter
 * base class. createViewHolder inflates the shared ancillary item layout into a RevenueViewHolder,
 * and bindViewHolder passes each AdditionalBaggageAdapterModel to that holder's bind. bind
 * switches the button and price area between a not-chosen look and a chosen look using only
 * totalPrice. Button taps log an analytics event and then call the callback given to the
 * constructor.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.AdditionalBaggageAdapterModel
import valnevik.com.databinding.ItemAncillaryBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import com.galnemex.extensionkit.getPriceString

/**
 * The row keeps no selection state of its own; everything it shows comes from the model passed to
 * bind, and taps are handed straight to onAddExtraBaggageClicked.
 */
class AdditionalBaggageDelegateAdapter(val onAddExtraBaggageClicked : () ->Unit) : DelegateAdapter<AdditionalBaggageAdapterModel, AdditionalBaggageDelegateAdapter.RevenueViewHolder>(
    AdditionalBaggageAdapterModel::class.java){

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RevenueViewHolder(ItemAncillaryBinding.inflate(inflater,parent, false))
    }

    override fun bindViewHolder(
        model: AdditionalBaggageAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class RevenueViewHolder(val binding : ItemAncillaryBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(model : AdditionalBaggageAdapterModel){
            val context = binding.root.context

            binding.apply {
                ancillaryTitle.text = context.getString(R.string.additional_luggage_title)
                ancillaryDescription.text = context.getString(R.string.luggage_description_text)

                chooseButton.text = context.getString(R.string.select_additional_luggage_label)
                // A zero total means no baggage has been chosen yet. For example, totalPrice 0
                // gives the select label on the filled rounded button with white text and hides
                // the price. A value such as 1500 gives the change label on the outlined button
                // with primary-coloured text, expands the price container and shows the total
                // formatted by getPriceString.
                if(model.totalPrice == 0){
                    chooseButton.text = context.getString(R.string.select_additional_luggage_label)
                    chooseButton.background = ContextCompat.getDrawable(context, R.drawable.button_primary_rounded)
                    chooseButton.setTextColor(ContextCompat.getColor(context, R.color.white))
                    priceContainer.collapse()
                }else{
                    chooseButton.text = context.getString(R.string.change_label)
                    chooseButton.background = ContextCompat.getDrawable(context, R.drawable.stroke_button)
                    chooseButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    priceContainer.expand()
                    priceView.text = model.totalPrice.getPriceString()
                }
                // The listener is set again on every bind, so a recycled holder replaces any
                // earlier listener. The event is reported before the callback runs.
                chooseButton.setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(it.context,"avia_booking_additional_baggage_pressed")
                    onAddExtraBaggageClicked.invoke()
                }
            }
        }

    }
}
