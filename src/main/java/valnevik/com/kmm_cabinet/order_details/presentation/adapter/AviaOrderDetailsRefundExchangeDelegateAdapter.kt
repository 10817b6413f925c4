/*
 * Shows the refund and exchange buttons as one list item and sends their clicks to the two lambdas
 * passed to the constructor. Binding reads nothing from the model, so bind only wires the
 * listeners, and each call replaces the ones already set on a recycled holder.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetOrderDetailsRefundExchangeBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsRefundExchangeAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

internal class AviaOrderDetailsRefundExchangeDelegateAdapter(
    private val onRefundClicked: () -> Unit,
    private val onExchangeClicked: () -> Unit
) : DelegateAdapter<AviaOrderDetailsRefundExchangeAdapterModel, AviaOrderDetailsRefundExchangeDelegateAdapter.ViewHolder>(
    AviaOrderDetailsRefundExchangeAdapterModel::class.java
) {

    inner class ViewHolder(
        val binding: ItemCabinetOrderDetailsRefundExchangeBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind() = with(binding) {
            refund.setOnClickListener { onRefundClicked() }
            exchange.setOnClickListener { onExchangeClicked() }
        }
    }

    override fun bindViewHolder(
        model: AviaOrderDetailsRefundExchangeAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The model and payloads are not read, so every bind, with or without payloads, does the
        // same full listener setup.
        viewHolder.bind()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCabinetOrderDetailsRefundExchangeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

}
