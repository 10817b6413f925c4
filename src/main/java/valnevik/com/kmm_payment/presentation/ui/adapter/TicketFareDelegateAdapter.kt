/*
 * Shows a ticket fare card with its name, its price and a collapsible list of fare description
 * rows. Each bind rebuilds the description rows, resets the list to collapsed and wires a tap on
 * the whole card to toggle it. createFareDescriptions builds detached rows whose icon and text
 * colour depend on the kind of description. bind then adds those rows to the layout.
 */
package valnevik.com.kmm_payment.presentation.ui.adapter

import airflow.details.main.domain.model.FareDescription
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.databinding.ItemTicketFareBinding
import valnevik.com.databinding.LayoutTicketFareDescriptionBinding
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketFareAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import com.galnemex.extensionkit.getPriceString

class TicketFareDelegateAdapter : DelegateAdapter<TicketFareAdapterModel, TicketFareDelegateAdapter.OrderInfoViewHolder>(
    TicketFareAdapterModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OrderInfoViewHolder(
            ItemTicketFareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun bindViewHolder(
        model: TicketFareAdapterModel,
        viewHolder: OrderInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    /**
     * This holder shares its simple name with the holder in OrderInfoAdapter, but it is a separate
     * inner class of this adapter.
     */
    inner class OrderInfoViewHolder(val binding: ItemTicketFareBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: TicketFareAdapterModel) = with(binding) {
            fareTitle.text = model.fare.name
            farePrice.text = model.fare.price.amount.getPriceString()

            // Old rows are cleared first so that a recycled holder does not keep the previous
            // fare's descriptions.
            if (fareDescriptionsLayout.childCount != 0) binding.fareDescriptionsLayout.removeAllViews()
            createFareDescriptions(model.fare.descriptions, root).forEach {
                binding.fareDescriptionsLayout.addView(it)
            }

            // The expanded flag lives only in this bind call. Each rebind starts it as false,
            // collapses the layout and resets the arrow to match, then replaces the click listener.
            var isExpanded = false
            // Collapsing on every bind stops a holder that the user expanded from showing a
            // different fare already open.
            fareDescriptionsLayout.collapse(1)
            stateImage.setImageResource(R.drawable.ic_arrow_down_gray)
            // The lambda captures the local isExpanded, so each bound model toggles its own flag.
            // The next bind replaces the listener and drops the old flag.
            binding.root.setOnClickListener {
                if (!isExpanded) {
                    isExpanded = true
                    fareDescriptionsLayout.expand(1)
                    stateImage.setImageResource(R.drawable.ic_arrow_up_gray)
                } else {
                    isExpanded = false
                    fareDescriptionsLayout.collapse(1)
                    binding.stateImage.setImageResource(R.drawable.ic_arrow_down_gray)
                }
            }
        }

        /**
         * Produces one detached row per description, in list order. The row text is always
         * description.types.name, whatever the kind of description.
         */
        fun createFareDescriptions(fareDescriptions: List<FareDescription>, container: ViewGroup): List<View> =
            fareDescriptions.map { description ->
                LayoutTicketFareDescriptionBinding.inflate(LayoutInflater.from(container.context), container, false)
                    .also { binding ->
                        val context = container.context

                        binding.fareDescription.text = description.types.name
                        // Include rows get a green check and the black_38 colour. Chargeable and
                        // NotOffer rows share the light gray text colour and differ only in their
                        // icon.
                        when (description) {
                            is FareDescription.Include -> {
                                binding.fareImage.setImageResource(R.drawable.ic_check_green)
                                binding.fareDescription.setTextColor(context.getCompatColor(R.color.black_38))
                            }
                            is FareDescription.Chargeable -> {
                                binding.fareImage.setImageResource(R.drawable.ic_tenge)
                                binding.fareDescription.setTextColor(context.getCompatColor(R.color.color_gray_light))
                            }
                            is FareDescription.NotOffer -> {
                                binding.fareImage.setImageResource(R.drawable.ic_x_red)
                                binding.fareDescription.setTextColor(context.getCompatColor(R.color.color_gray_light))
                            }
                        }
                    }.root
            }
    }
}
