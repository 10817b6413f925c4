/*
 * Renders an incoming chat message row. createViewHolder inflates the receiver layout, and
 * bindViewHolder passes each AviaChatReceiverAdapterModel to ViewHolder.bind. That method fills
 * the sender's username, the message text and a short time from the wrapped ChatMessage. Payloads
 * are ignored, so every rebind rewrites all three views.
 */
package valnevik.com.kmm_cabinet.chat.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetChatReceiverBinding
import valnevik.com.kmm_cabinet.chat.presentation.adaptermodel.AviaChatReceiverAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.toDate

class AviaChatReceiverDelegateAdapter :
    DelegateAdapter<AviaChatReceiverAdapterModel, AviaChatReceiverDelegateAdapter.ViewHolder>(
        AviaChatReceiverAdapterModel::class.java
    ) {

    override fun bindViewHolder(
        model: AviaChatReceiverAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        with(viewHolder) {
            bind(model)
        }
    }

    /**
     * Passing the parent without attaching lets the root take the parent's layout params while
     * RecyclerView still does the attaching.
     */
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemCabinetChatReceiverBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(val binding: ItemCabinetChatReceiverBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AviaChatReceiverAdapterModel) {
            with(binding) {
                val message = model.message

                agentName.text = message.username
                chatMessage.text = message.text
                // The stored date string is parsed with the full timestamp pattern and then
                // reformatted to hours and minutes only, so a value whose time part is T14:05:09
                // shows as 14:05.
                chatTime.text =
                    message.date.toDate("yyyy-MM-dd'T'HH:mm:ssZ").toString("HH:mm")
            }
        }
    }
}
