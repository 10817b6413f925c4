/*
 * Renders an outgoing chat message row the same way the receiver adapter does, but its bind fills
 * only the message text and the time and sets no username. createViewHolder inflates the sender
 * layout. bindViewHolder forwards each AviaChatSenderAdapterModel to ViewHolder.bind without
 * reading payloads, so every rebind redraws both fields.
 */
package valnevik.com.kmm_cabinet.chat.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetChatSenderBinding
import valnevik.com.kmm_cabinet.chat.presentation.adaptermodel.AviaChatSenderAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.toDate

class AviaChatSenderDelegateAdapter :
    DelegateAdapter<AviaChatSenderAdapterModel, AviaChatSenderDelegateAdapter.ViewHolder>(
        AviaChatSenderAdapterModel::class.java
    ) {

    override fun bindViewHolder(
        model: AviaChatSenderAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        with(viewHolder) {
            bind(model)
        }
    }

    /**
     * The view is inflated against the parent for layout params but not attached, because
     * RecyclerView attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemCabinetChatSenderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(val binding: ItemCabinetChatSenderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AviaChatSenderAdapterModel) {
            with(binding) {
                val message = model.message

                chatMessage.text = message.text
                // The date is parsed with the full timestamp pattern and cut down to hours and
                // minutes, so a time part of T09:30:00 becomes 09:30.
                chatTime.text =
                    message.date.toDate("yyyy-MM-dd'T'HH:mm:ssZ").toString("HH:mm")
            }
        }
    }
}
