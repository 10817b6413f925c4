/*
 * Renders one title row in a delegate-based RecyclerView list of compulsory refund or exchange
 * items. The delegate is registered for its model class. createViewHolder inflates the title
 * layout, and every bind passes the model to the holder, which picks the text and the weight of
 * the typeface. Payloads are ignored, so each bind redraws the row completely.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemCabinetCompulsoryRequestTitleBinding
import valnevik.com.kmm_cabinet.common.presentation.model.RequestType
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderCompulsoryRefundTitleAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R

class AviaOrderCompulsoryRefundTitleDelegateAdapter : DelegateAdapter<AviaOrderCompulsoryRefundTitleAdapterModel, AviaOrderCompulsoryRefundTitleDelegateAdapter.ViewHolder>(
    AviaOrderCompulsoryRefundTitleAdapterModel::class.java
) {
    override fun bindViewHolder(
        model: AviaOrderCompulsoryRefundTitleAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemCabinetCompulsoryRequestTitleBinding =
            ItemCabinetCompulsoryRequestTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    inner class ViewHolder(
        private val binding: ItemCabinetCompulsoryRequestTitleBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AviaOrderCompulsoryRefundTitleAdapterModel) {
            with(binding) {
                // Server text takes precedence. Only a null serverText falls back to a default
                // string chosen by request type.
                if(model.serverText != null) {
                    title.text = model.serverText
                } else {
                    // The when has no else branch, so it compiles only while it covers every
                    // RequestType value. A new request type therefore forces a new default title
                    // here.
                    title.text = when(model.requestType) {
                        RequestType.REFUND -> root.context.getString(R.string.compulsory_refund_docs_default_title)
                        RequestType.EXCHANGE -> root.context.getString(R.string.compulsory_exchange_docs_default_title)
                    }
                }
                // Both branches set the typeface explicitly because a recycled holder keeps the
                // style of the row it showed before. Passing null as the family lets the platform
                // pick its default font in the requested style.
                if(model.isTextBold) {
                    title.setTypeface(null, Typeface.BOLD)
                } else {
                    title.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }
}
