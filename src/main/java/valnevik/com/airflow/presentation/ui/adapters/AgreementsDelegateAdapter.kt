/*
 * Shows the booking agreement text with two tappable phrases, one for tariff rules and one for the
 * offer, inside a RecyclerView row. bind builds a spannable from the agreement string, in which
 * the two phrase strings are given a click span and the primary colour. Each span's onClick logs
 * its own analytics event before calling the matching constructor callback.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.AgreementsAdapterModel
import valnevik.com.databinding.ItemBookingAgreementsBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.click
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R

class AgreementsDelegateAdapter(val onTariffRulesClicked :() -> Unit, val onOfferRulesClicked : () -> Unit) : DelegateAdapter<AgreementsAdapterModel, AgreementsDelegateAdapter.ViewHolder>(
    AgreementsAdapterModel::class.java){


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemBookingAgreementsBinding.inflate(inflater, parent, false))
    }

    override fun bindViewHolder(
        model: AgreementsAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind()
    }

    inner class ViewHolder(val binding : ItemBookingAgreementsBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * The context is taken once from the root view when the holder is created. Both spans'
         * onClick handlers reuse it.
         */
        val context = binding.root.context
        fun bind(){

            val rules = context.getString(R.string.tariff_rules_label)
            val offer = context.getString(R.string.oferta_label)
            // New anonymous ClickableSpan objects are created on every bind. The handler ignores
            // its textView argument and relies on the captured context and adapter callbacks.
            val spanRules = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    AnalyticsHelper.reportAnalyticsEvent(context,"avia_booking_rules_pressed")
                    onTariffRulesClicked.invoke()
                }
            }
            val spanOffer = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    AnalyticsHelper.reportAnalyticsEvent(context,"avia_booking_offer_pressed")
                   onOfferRulesClicked.invoke()
                }
            }

            binding.agreementLabel.apply {
                // The rules and offer strings are passed as the parts to mark. They name the
                // phrases inside the agreement text that receive the click span and the primary
                // colour.
                text = spannable(context.getString(R.string.agreement_info_label)){
                    + click(clickableSpan = spanRules, part = rules)
                    + click(clickableSpan = spanOffer, part = offer)
                    + color(color = ContextCompat.getColor(context, R.color.colorPrimary), part = rules)
                    + color(color = ContextCompat.getColor(context, R.color.colorPrimary), part = offer)
                }
                // A ClickableSpan only receives taps when its TextView has a LinkMovementMethod.
                // Without this line the phrases would still be coloured but would do nothing when
                // pressed.
                movementMethod = LinkMovementMethod.getInstance()
            }

        }

    }
}
