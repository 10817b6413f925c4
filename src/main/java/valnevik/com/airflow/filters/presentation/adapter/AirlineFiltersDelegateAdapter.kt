/*
 * Binds one row that shows the chosen airlines or an all-airlines label, and turns a tap on the
 * row into an analytics event plus the onAirlinesClicked callback. The delegate is keyed to
 * AirlineFiltersAdapterModel, inflates ItemAirlineFiltersBinding for each new holder and fully
 * redraws it on every bind.
 */
package valnevik.com.airflow.filters.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.filters.presentation.adaptermodel.AirlineFiltersAdapterModel
import valnevik.com.databinding.ItemAirlineFiltersBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R

class AirlineFiltersDelegateAdapter(
    private val onAirlinesClicked: () -> Unit
) : DelegateAdapter<AirlineFiltersAdapterModel, AirlineFiltersDelegateAdapter.ViewHolder>(
    AirlineFiltersAdapterModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemAirlineFiltersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: AirlineFiltersAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind redraws both the text and the listener.
        viewHolder.bind(model)
    }

    inner class ViewHolder(private val binding: ItemAirlineFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AirlineFiltersAdapterModel) {
            binding.airlines.apply {
                // Names show only when the list is non-empty and isDefault is not true, so a null
                // isDefault still shows them; ["A", "B"] becomes "A, B".
                text = if (model.airlines.isNullOrEmpty().not() && (model.isDefault != true)) {
                    model.airlines.joinToString()
                } else {
                    binding.root.context.getString(R.string.all_airlines)
                }
            }
            // Replaces any listener from an earlier bind; the event is reported before the
            // callback runs.
            binding.root.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(
                    binding.root.context,
                    "avia_search_filter_airlines_window_pressed"
                )
                onAirlinesClicked.invoke()
            }
        }
    }
}
