/*
 * Renders the additional-meal offer row in a RecyclerView list using the same ancillary item
 * layout and the same two-state logic as the baggage row. createViewHolder inflates the binding
 * into a RevenueViewHolder, and bindViewHolder calls bind with the AdditionalMealAdapterModel.
 * bind fills the meal title and description, then uses totalPrice to pick between a select state
 * and a change state for the button and the price area. Each tap reports a meal-specific analytics
 * event and then invokes the constructor callback.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.AdditionalMealAdapterModel
import valnevik.com.databinding.ItemAncillaryBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import com.galnemex.extensionkit.getPriceString

/**
 * onAddExtraMealClicked is the only outward path for taps. What the row displays depends entirely
 * on the model passed to bind.
 */
class AdditionalMealDelegateAdapter(val onAddExtraMealClicked : () ->Unit) : DelegateAdapter<AdditionalMealAdapterModel, AdditionalMealDelegateAdapter.RevenueViewHolder>(
    AdditionalMealAdapterModel::class.java){

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RevenueViewHolder(ItemAncillaryBinding.inflate(inflater,parent, false))
    }

    override fun bindViewHolder(
        model: AdditionalMealAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class RevenueViewHolder(val binding : ItemAncillaryBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(model : AdditionalMealAdapterModel){
            val context = binding.root.context
            binding.apply {
                ancillaryTitle.text = context.getString(R.string.additional_meal_title)
                ancillaryDescription.text = context.getString(R.string.meal_ancillary_description)

                chooseButton.text = context.getString(R.string.select_additional_meal_label)
                // The zero check chooses the state. For example, totalPrice 0 shows the
                // select-meal label on the filled primary button with white text, with the price
                // hidden. A total of 800 shows the change label on the outlined button with
                // primary-coloured text and expands the price container to show the formatted
                // amount.
                if(model.totalPrice == 0){
                    chooseButton.text = context.getString(R.string.select_additional_meal_label)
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
                // The listener is reassigned on every bind, so a reused holder always triggers
                // this adapter's callback. The analytics event name distinguishes meal taps from
                // baggage taps.
                chooseButton.setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(it.context,"avia_booking_additional_meal_pressed")
                    onAddExtraMealClicked.invoke()
                }
            }
        }

    }
}
