/*
 * Supplies the view for a chat date divider row. createViewHolder inflates the divider layout into
 * a holder, and bindViewHolder hands each AviaChatDateDividerAdapterModel to that holder's bind.
 * The model class given to the DelegateAdapter constructor ties this adapter to divider models,
 * and the payload list is never read.
 */
package valnevik.com.kmm_cabinet.chat.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetChatDateDividerBinding
import valnevik.com.kmm_cabinet.chat.presentation.adaptermodel.AviaChatDateDividerAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class AviaChatDateDividerDelegateAdapter :
    DelegateAdapter<AviaChatDateDividerAdapterModel, AviaChatDateDividerDelegateAdapter.ViewHolder>(
        AviaChatDateDividerAdapterModel::class.java
    ) {

    override fun bindViewHolder(
        model: AviaChatDateDividerAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        with(viewHolder) {
            bind(model)
        }
    }

    /**
     * Inflating with the parent but without attaching gives the root the parent's layout params
     * and leaves attaching the view to RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemCabinetChatDateDividerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(val binding: ItemCabinetChatDateDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AviaChatDateDividerAdapterModel) {
        }
    }
}
