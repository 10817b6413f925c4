/*
 * Shows the refund action button as a list row and forwards its clicks to the callback given in
 * the constructor. The row shows no model data, so bindViewHolder ignores the model and the
 * payloads. It only attaches the click listener again on each bind.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemCabinetRefundButtonBinding
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundButtonModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class AviaOrderRefundButtonDelegateAdapter(
    private val onActionTextClicked: () -> Unit
) : DelegateAdapter<AviaOrderRefundButtonModel, AviaOrderRefundButtonDelegateAdapter.ViewHolder>(
    AviaOrderRefundButtonModel::class.java
) {
    override fun bindViewHolder(
        model: AviaOrderRefundButtonModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemCabinetRefundButtonBinding =
            ItemCabinetRefundButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    inner class ViewHolder(
        private val binding: ItemCabinetRefundButtonBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                // The listener is replaced on every bind and captures only the adapter-level
                // callback. A recycled holder therefore triggers the same action whatever position
                // it now shows.
                actionText.setOnClickListener {
                    onActionTextClicked.invoke()
                }
            }
        }
    }
}
