/*
 * Lists the order's tickets as one item in the delegate-based list. The holder picks a singular or
 * plural heading from the ticket count, then rebuilds one child row per ticket with a short
 * passenger name and that passenger's ticket numbers. No callbacks are involved, so the adapter
 * only inflates and binds.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetOrderDetailsTicketsBinding
import valnevik.com.databinding.LayoutCabinetOrderDetailsTicketBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsTicketAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R

import orders.domain.model.Ticket

internal class AviaOrderDetailsTicketDelegateAdapter :
    DelegateAdapter<AviaOrderDetailsTicketAdapterModel, AviaOrderDetailsTicketDelegateAdapter.ViewHolder>(
        AviaOrderDetailsTicketAdapterModel::class.java
    ) {

    inner class ViewHolder(
        val binding: ItemCabinetOrderDetailsTicketsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AviaOrderDetailsTicketAdapterModel) = with(binding) {
            // Exactly one ticket selects the singular string; zero or several tickets select the
            // plural one.
            title.text = if (model.tickets.size == 1) {
                root.context.getString(R.string.cabinet_ticket_number)
            } else {
                root.context.getString(R.string.cabinet_ticket_numbers)
            }

            // Recycled holders keep the rows from the last model, so those rows are removed before
            // the new ones are added.
            if (ticketsLayout.childCount != 0) ticketsLayout.removeAllViews()
            createTicketsLayout(model.tickets, root).forEach(ticketsLayout::addView)
        }

        fun createTicketsLayout(tickets: List<Ticket>, parent: ViewGroup): List<View> {
            return tickets.map { passenger ->
                LayoutCabinetOrderDetailsTicketBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // Shown as the last name part followed by the first part's initial
                    val names = passenger.fullName.split(" ")
                    // split always returns at least one element, so this is never null. Jane Doe
                    // becomes Doe J., Jane Ann Doe also becomes Doe J., and a one-word name such
                    // as Doe becomes Doe D.
                    val lastName = names.lastOrNull()
                    val firstNameInitial = names.firstOrNull()?.take(1).orEmpty()
                    fullName.text = "$lastName $firstNameInitial."
                    // A passenger with several ticket numbers gets them on separate lines within
                    // one view.
                    documentNumber.text = passenger.ticketNumbers.joinToString("\n")
                }.root
            }
        }
    }

    override fun bindViewHolder(
        model: AviaOrderDetailsTicketAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCabinetOrderDetailsTicketsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

}
