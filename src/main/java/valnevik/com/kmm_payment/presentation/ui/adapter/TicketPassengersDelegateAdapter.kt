/*
 * Renders a list item showing a ticket's passengers. Each bind clears passengersLayout and
 * inflates one small row per passenger with that passenger's name, so a recycled holder never
 * keeps an earlier item's rows. Payloads are ignored, so every update is a full rebuild.
 */
package valnevik.com.kmm_payment.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemTicketPassengersBinding
import valnevik.com.databinding.LayoutTicketPassengerBinding
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketPassengersAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.BookedOrderInfo

class TicketPassengersDelegateAdapter :
    DelegateAdapter<TicketPassengersAdapterModel, TicketPassengersDelegateAdapter.OrderInfoViewHolder>(
        TicketPassengersAdapterModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val binding = ItemTicketPassengersBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OrderInfoViewHolder(binding)
    }

    override fun bindViewHolder(
        model: TicketPassengersAdapterModel,
        viewHolder: OrderInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class OrderInfoViewHolder(val binding: ItemTicketPassengersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: TicketPassengersAdapterModel) {
            with(binding) {
                // Clearing first stops rows from piling up when a holder is rebound; the
                // childCount check only skips an empty removal.
                if (passengersLayout.childCount != 0) {
                    passengersLayout.removeAllViews()
                }

                val passengersLayouts = createPassengersLayout(model.passengers, passengersLayout)

                passengersLayouts.forEach {
                    binding.passengersLayout.addView(it)
                }
            }
        }

        /**
         * Rows are inflated against the group for context and layout params but are not attached.
         * The caller adds them in list order, and an empty list yields no rows.
         */
        fun createPassengersLayout(list: List<BookedOrderInfo.Passenger>, group: ViewGroup): List<View> {
            return list.map { passenger ->
                LayoutTicketPassengerBinding.inflate(LayoutInflater.from(group.context), group, false).run {
                    passengerName.text = passenger.fullName

                    root
                }
            }
        }
    }
}
