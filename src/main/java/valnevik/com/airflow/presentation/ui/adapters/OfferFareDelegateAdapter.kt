/*
 * Shows each fare offer as a card in a RecyclerView list. createViewHolder inflates the card
 * layout, and bindViewHolder either binds the whole card or, when payloads are present, updates
 * only the radio button for selection. A full bind fills the card's styling, title, price and
 * description rows, then attaches click listeners that log an analytics event before calling the
 * constructor callbacks. Both bind paths end in bindSelection, so the radio button reflects the
 * current selection either way.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.main.domain.model.FareDescription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.presentation.ui.model.OfferFareAdapterModel
import valnevik.com.airflow.presentation.ui.model.OfferFarePayload
import valnevik.com.databinding.ItemOfferFareBinding
import valnevik.com.databinding.LayoutTicketFareDescriptionBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

/**
 * onFareSelected receives the raw price amount, not the formatted string shown in farePrice.
 */
class OfferFareDelegateAdapter(
    val onFareSelected: (fareId: Int, farePrice: String) -> Unit,
    val onOpenRules: (fareId: Int) -> Unit
) : DelegateAdapter<OfferFareAdapterModel, OfferFareDelegateAdapter.FareViewHolder>(
    OfferFareAdapterModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): FareViewHolder {
        val binding = ItemOfferFareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FareViewHolder(binding)
    }

    override fun bindViewHolder(
        model: OfferFareAdapterModel,
        viewHolder: FareViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Partial update: only the selection state changes
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and any later payloads in the list are ignored.
            when (val payload = payloads.first()) {
                is OfferFarePayload.FareSelected -> viewHolder.bindSelection(payload.isSelected)
            }
            // Returning here skips the full bind, so the text, description rows and listeners set
            // by the previous full bind are kept.
            return
        }
        viewHolder.bind(model)
    }

    inner class FareViewHolder(val binding: ItemOfferFareBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: OfferFareAdapterModel) {
            with(binding) {
                // One flag drives both the recommended label and the highlighted border. Each
                // branch sets a background, so a recycled holder never keeps the previous card's
                // border.
                recommendedFareLabel.isVisible = model.firstAppearanceOfLuggageFare
                if (model.firstAppearanceOfLuggageFare)
                    cardContainer.setBackgroundResource(R.drawable.border_card_with_recommended_fare)
                else
                    cardContainer.setBackgroundResource(R.drawable.border_card)
                fareTitle.text = model.fare.name
                farePrice.text = model.fare.price.amount.getPriceString()
                // View holders are reused, so the old description rows must be removed first, or
                // each rebind would add rows on top of the previous ones.
                if (fareDescriptionLayout.childCount != 0) fareDescriptionLayout.removeAllViews()
                // Rows are inflated against root but not attached, so they take its layout params
                // and are added here in list order.
                createFareDescriptions(model.fare.descriptions, root).forEach { descView ->
                    fareDescriptionLayout.addView(descView)
                }
                // The listener is replaced on every full bind, so it uses this model's fare id and
                // price rather than those of a previously bound item.
                cardContainer.setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(
                        it.context,
                        "avia_details_tariff_pressed",
                        bundleOf("avia_details_tariff_pressed" to model.fare.name)
                    )
                    onFareSelected.invoke(model.fare.id, model.fare.price.amount)
                }

                fareRules.setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(
                        it.context,
                        "avia_details_rules_pressed"
                    )
                    onOpenRules.invoke(model.fare.id)
                }
                bindSelection(model.isSelected)
            }
        }

        fun bindSelection(isSelected: Boolean) {
            with(binding) {
                fareRadioButton.isChecked = isSelected
            }
        }

        fun createFareDescriptions(
            fareDescriptions: List<FareDescription>,
            parent: ViewGroup
        ): List<View> {
            // Produces one row per description, and an empty list gives no rows. The row's text is
            // the name of the description's types value, and its subtype picks the icon and text
            // colour.
            return fareDescriptions.map { description ->
                val descriptionView = LayoutTicketFareDescriptionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                val context = parent.context
                descriptionView.fareDescription.text = description.types.name
                when (description) {
                    is FareDescription.Chargeable -> {
                        // A Chargeable fare uses the tenge icon and light grey text, the same text
                        // colour as NotOffer.
                        descriptionView.fareImage.setImageResource(R.drawable.ic_tenge)
                        descriptionView.fareDescription.setTextColor(
                            context.getCompatColor(R.color.color_gray_light)
                        )
                    }
                    is FareDescription.Include -> {
                        descriptionView.fareImage.setImageResource(R.drawable.ic_check_green)
                        descriptionView.fareDescription.setTextColor(
                            context.getCompatColor(R.color.black_38)
                        )
                    }
                    is FareDescription.NotOffer -> {
                        descriptionView.fareImage.setImageResource(R.drawable.ic_x_red)
                        descriptionView.fareDescription.setTextColor(
                            context.getCompatColor(R.color.color_gray_light)
                        )
                    }
                }
                descriptionView.root
            }
        }
    }
}
