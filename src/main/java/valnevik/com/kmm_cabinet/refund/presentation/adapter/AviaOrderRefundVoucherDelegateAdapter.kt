/*
 * Supplies the voucher row for the same delegate-based RecyclerView list: createViewHolder
 * inflates the layout, and bindViewHolder wires the action text to the constructor callback.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemCabinetRefundVoucherBinding
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundVoucherAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class AviaOrderRefundVoucherDelegateAdapter(val onActionTextClicked: () -> Unit) :
    DelegateAdapter<AviaOrderRefundVoucherAdapterModel, AviaOrderRefundVoucherDelegateAdapter.ViewHolder>(
        AviaOrderRefundVoucherAdapterModel::class.java
    ) {

    inner class ViewHolder(val binding: ItemCabinetRefundVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The model and payloads are not read, and binding only attaches a click listener, so
         * every voucher row looks the same and each tap calls onActionTextClicked with no
         * arguments; rebinding replaces the listener rather than adding a second one.
         */
        fun bind() {
            with(binding) {
                actionText.setOnClickListener {
                    onActionTextClicked()
                }
            }
        }
    }

    override fun bindViewHolder(
        model: AviaOrderRefundVoucherAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The view is inflated without being attached, leaving that to RecyclerView.
        val binding = ItemCabinetRefundVoucherBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
