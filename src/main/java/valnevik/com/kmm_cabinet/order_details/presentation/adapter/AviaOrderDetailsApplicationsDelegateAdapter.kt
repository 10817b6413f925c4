/*
 * Shows one order-details row with the applications count and passes taps on it to the owner's
 * callback. createViewHolder inflates the row binding, and bindViewHolder hands each
 * AviaOrderDetailsApplicationsAdapterModel to the inner ViewHolder, which writes the count and
 * sets the click listener.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetOrderDetailsApplicationsBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsApplicationsAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

internal class AviaOrderDetailsApplicationsDelegateAdapter(
    private val onApplicationsClicked: () -> Unit
) : DelegateAdapter<AviaOrderDetailsApplicationsAdapterModel, AviaOrderDetailsApplicationsDelegateAdapter.ViewHolder>(
    AviaOrderDetailsApplicationsAdapterModel::class.java
) {
    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row.
     */
    override fun bindViewHolder(
        model: AviaOrderDetailsApplicationsAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(
            ItemCabinetOrderDetailsApplicationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    internal inner class ViewHolder(
        private val binding: ItemCabinetOrderDetailsApplicationsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AviaOrderDetailsApplicationsAdapterModel) {
            with(binding) {
                applicationsCount.text = model.statusCount.toString()
                // The listener is set again on each bind; it uses no model data, only the
                // constructor callback.
                root.setOnClickListener { onApplicationsClicked() }
            }
        }
    }
}
