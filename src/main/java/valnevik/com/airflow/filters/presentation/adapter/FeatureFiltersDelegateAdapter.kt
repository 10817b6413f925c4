/*
 * Binds a row of three feature checkboxes (direct flight, baggage only and refundable) to a
 * model's filteringResult, and passes user toggles out through onCheckBoxSelected with the
 * matching FeatureFilter. createViewHolder inflates ItemFeatureFiltersBinding, and bindViewHolder
 * ignores payloads and always rebinds the whole row. Each bind first writes the checkbox states
 * and then attaches fresh listeners, so the write step still runs against listeners left by an
 * earlier bind.
 */
package valnevik.com.airflow.filters.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.filters.presentation.adaptermodel.FeatureFiltersAdapterModel
import valnevik.com.airflow.filters.presentation.model.FeatureFilter
import valnevik.com.databinding.ItemFeatureFiltersBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class FeatureFiltersDelegateAdapter(
    private val onCheckBoxSelected: (FeatureFilter, Boolean) -> Unit
) : DelegateAdapter<FeatureFiltersAdapterModel, FeatureFiltersDelegateAdapter.ViewHolder>(
    FeatureFiltersAdapterModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemFeatureFiltersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    override fun bindViewHolder(
        model: FeatureFiltersAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }


    inner class ViewHolder(private val binding: ItemFeatureFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once per holder and used for every analytics report from its listeners.
         */
        val context: Context = binding.root.context

        fun bind(model: FeatureFiltersAdapterModel) {
            binding.apply {
                val filters = model.filteringResult
                // A box is written only when it differs from the filter. On a recycled holder,
                // that change reaches the listener from the previous bind, which reports analytics
                // for a newly checked box but skips the callback because the box was not pressed.
                if (filterDirectFlightCheckBox.isChecked != filters.isDirectFlight) {
                    filterDirectFlightCheckBox.isChecked = filters.isDirectFlight
                }
                if (filterBaggageOnlyFlightCheckBox.isChecked != filters.isOnlyBaggage) {
                    filterBaggageOnlyFlightCheckBox.isChecked = filters.isOnlyBaggage
                }
                if (filterRefundableOnlyCheckBox.isChecked != filters.isRefundable) {
                    filterRefundableOnlyCheckBox.isChecked = filters.isRefundable
                }
                // isPressed separates a user tap from a change made in code, so only taps reach
                // onCheckBoxSelected; the analytics event fires on any change to checked, whatever
                // its cause.
                filterDirectFlightCheckBox.setOnCheckedChangeListener { buttonView, checked ->
                    if (buttonView.isPressed) {
                        onCheckBoxSelected.invoke(FeatureFilter.DIRECT_FLIGHT, checked)
                    }
                    if (checked) {
                        AnalyticsHelper.reportAnalyticsEvent(
                            context,
                            "avia_search_filter_direct_flight"
                        )
                    }
                }
                // Same pattern as the direct-flight box, with ONLY_BAGGAGE and its own event.
                filterBaggageOnlyFlightCheckBox.setOnCheckedChangeListener { buttonView, checked ->
                    if (buttonView.isPressed) {
                        onCheckBoxSelected.invoke(FeatureFilter.ONLY_BAGGAGE, checked)
                    }
                    if (checked) {
                        AnalyticsHelper.reportAnalyticsEvent(
                            context,
                            "avia_search_filter_with_baggage"
                        )
                    }
                }
                // Same pattern again, for REFUNDABLE.
                filterRefundableOnlyCheckBox.setOnCheckedChangeListener { buttonView, checked ->
                    if (buttonView.isPressed) {
                        onCheckBoxSelected.invoke(FeatureFilter.REFUNDABLE, checked)
                    }
                    if (checked) {
                        AnalyticsHelper.reportAnalyticsEvent(
                            context,
                            "avia_search_filter_refundable_only"
                        )
                    }
                }
            }
        }
    }
}
