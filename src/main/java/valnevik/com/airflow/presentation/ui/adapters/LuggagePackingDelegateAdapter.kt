/*
 * Shows one luggage-packing row in a delegate-based RecyclerView and lets the user step a count up
 * or down. bindViewHolder either fully binds the row or applies only LuggageSelectionUpdated
 * payloads to redraw the counter. The click handlers read the current count back from the counter
 * text, so that text holds the state between clicks. Each accepted step sends an analytics event,
 * calls onCountSelected, then redraws the counter.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.LuggagePackingAdapterModel
import valnevik.com.airflow.presentation.ui.model.ProductsPayload
import valnevik.com.databinding.ItemLuggagePackingBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.inflateBinding

class LuggagePackingDelegateAdapter(val onCountSelected: (count: Int) -> Unit) :
    DelegateAdapter<LuggagePackingAdapterModel, LuggagePackingDelegateAdapter.RevenueViewHolder>(
        LuggagePackingAdapterModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RevenueViewHolder(parent.inflateBinding(R.layout.item_luggage_packing))
    }

    override fun bindViewHolder(
        model: LuggagePackingAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // An empty payload list means a full rebind: product, counter and both click listeners are
        // set again; payloads of other types are ignored.
        if (payloads.isEmpty()) {
            viewHolder.bind(model)
        } else {
            payloads.forEach { payload ->
                when (payload) {
                    is ProductsPayload.LuggageSelectionUpdated -> viewHolder.updateSelection(
                        payload.count
                    )
                    else -> Unit
                }
            }
        }
    }

    inner class RevenueViewHolder(val binding: ItemLuggagePackingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: LuggagePackingAdapterModel) {
            with(binding) {
                product = model.revenueItem
                updateSelection(model.count)

                plusCountButton.setOnClickListener {
                    // The count is rebuilt by keeping only the digit characters of the displayed
                    // text, so that text must contain the count as its only digits.
                    val currentCount = counterText.text.toString().filter { it.isDigit() }.toInt()
                    // maxCount caps the result: with maxCount 3, a press at 2 gives 3, while a
                    // press at 3 does nothing.
                    if (currentCount < model.maxCount) {
                        val count = currentCount + 1
                        AnalyticsHelper.reportAnalyticsEvent(
                            it.context, "avia_booking_luggage_packing_pressed",
                            bundleOf("avia_booking_luggage_packing_pressed" to count)
                        )
                        // The callback fires before the row redraws itself, so the row updates
                        // without waiting for a payload.
                        onCountSelected(count)
                        updateSelection(count = count)
                    }
                }

                minusCountButton.setOnClickListener {
                    val currentCount = counterText.text.toString().filter { it.isDigit() }.toInt()
                    // A press at 0 is ignored, so this button never makes the count negative.
                    if (currentCount > 0) {
                        val count = currentCount - 1
                        AnalyticsHelper.reportAnalyticsEvent(
                            it.context, "avia_booking_luggage_packing_pressed",
                            bundleOf("avia_booking_luggage_packing_pressed" to count)
                        )
                        onCountSelected(count)
                        updateSelection(count = count)
                    }
                }
            }
        }

        fun updateSelection(count: Int) {
            with(binding) {
                // The count is passed as a string argument to the luggage_count format resource.
                counterText.text = root.context.getString(R.string.luggage_count, count.toString())
            }
        }
    }
}
