/*
 * Renders the order pricing summary card: bind computes the total from the model's price items,
 * rebuilds one row per item, and wires the continue button. Row titles turn known item keys into
 * localized strings, while package services use a format string around the raw title. Items bought
 * more than once show their count next to the unit price. The adapter keeps no state beyond the
 * continue callback.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.PriceItem
import valnevik.com.airflow.presentation.ui.model.RevenuePricingAdapterModel
import valnevik.com.databinding.ItemRevenuePricingBinding
import valnevik.com.databinding.LayoutRevenuePriceItemBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

class RevenuePricingDelegateAdapter(private val onContinue: () -> Unit) :
    DelegateAdapter<RevenuePricingAdapterModel, RevenuePricingDelegateAdapter.RevenueViewHolder>(
        RevenuePricingAdapterModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = ItemRevenuePricingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RevenueViewHolder(itemBinding)
    }

    /**
     * Payloads are ignored, so each bind redoes the total, the rows and the listener.
     */
    override fun bindViewHolder(
        model: RevenuePricingAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class RevenueViewHolder(private val binding: ItemRevenuePricingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: RevenuePricingAdapterModel) {
            with(binding) {
                // The total is the sum of amount times count. For example, items (1000, 2) and
                // (500, 1) give 2500. An empty list gives 0.
                totalPrice.text =
                    model.priceItemList.fold(initial = 0) { acc, item -> acc + item.amount * item.count }
                        .getPriceString()

                // Recycled holders still carry rows from the previous bind. Without this clear,
                // the rows would be duplicated.
                if (pricingLayout.childCount != 0) {
                    pricingLayout.removeAllViews()
                }

                createPricingLayout(model.priceItemList, root).forEach {
                    pricingLayout.addView(it)
                }

                // The listener is replaced on each bind, so only the current callback fires.
                continueButton.setOnClickListener {
                    onContinue()
                }
            }
        }


        fun createPricingLayout(
            priceList: List<PriceItem>,
            parent: ViewGroup
        ): List<LinearLayout> {
            val layouts = mutableListOf<LinearLayout>()
            priceList.forEach { priceItem ->

                val layoutBinding = LayoutRevenuePriceItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    // Unknown keys fall back to the raw title text.
                    itemTitle.text = when (priceItem.title) {
                        "ticket_price" -> parent.context.getString(R.string.revenue_pricing_ticket)
                        "extra_meal" -> parent.context.getString(R.string.additional_meal_title)
                        "extra_baggage" -> parent.context.getString(R.string.additional_luggage_title)
                        else -> priceItem.title
                    }
                    // For package services this overrides the mapping above. The format string
                    // gets the raw title, not the localized one.
                    if (priceItem.service == "revenue_package") {
                        itemTitle.text = parent.context.getString(
                            R.string.revenue_pricing_package_fmt, priceItem.title
                        )
                    }
                    // When count is above 1, the price shows the count and the unit amount rather
                    // than the line total. A count of 1 or less shows the amount alone.
                    itemPrice.text =
                        if (priceItem.count > 1) {
                            parent.context.getString(
                                R.string.revenue_pricing_with_count_fmt,
                                priceItem.count,
                                priceItem.amount.getPriceString()
                            )
                        } else {
                            priceItem.amount.getPriceString()
                        }
                }

                layouts.add(layoutBinding.root)
            }

            return layouts
        }
    }
}
