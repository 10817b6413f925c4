/*
 * Shows a footer row at the end of the order list whose progress indicator is visible only while
 * the model's footerState is Loading. createViewHolder inflates the footer layout, and
 * bindViewHolder passes the model to ViewHolder.bind.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.LayoutListFooterBinding
import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.ListFooterAdapterModel
import valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel.ListFooterState
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class ListFooterDelegateAdapter :
    DelegateAdapter<ListFooterAdapterModel, ListFooterDelegateAdapter.ViewHolder>(
        ListFooterAdapterModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself.
        val binding = LayoutListFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: ListFooterAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored; every bind recomputes visibility from the full model.
        viewHolder.bind(model)
    }

    inner class ViewHolder(val binding: LayoutListFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ListFooterAdapterModel) {
            binding.run {
                // Any state other than Loading hides the indicator, which also resets a recycled
                // footer that was showing loading.
                loading.isVisible = when (model.footerState) {
                    is ListFooterState.Loading -> true
                    else -> false
                }
            }
        }
    }
}
