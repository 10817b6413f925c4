/*
 * Lists rail tickets in a RecyclerView, one row per ticket showing its fullName text. RecyclerView
 * takes the row count from the list size, builds holders around the inflated row binding, then
 * binds each position's ticket into a holder.
 */
package valnevik.com.railways.refunds.sum.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.LayoutItemRefundTicketBinding
import valnevik.com.railways.refunds.auth.data.RailTicket
import valnevik.com.util.inflateBinding

import com.valnevik.R

/**
 * The list is used as passed in; nothing here replaces it or signals changes.
 */
class ChosenTicketsAdapter(
    private val tickets: List<RailTicket>
) : RecyclerView.Adapter<ChosenTicketsAdapter.ChosenTicketViewHolder>() {

    inner class ChosenTicketViewHolder(
        private val binding: LayoutItemRefundTicketBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ticket: RailTicket) {
            binding.ticketInfoText.text = ticket.fullName
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChosenTicketViewHolder = ChosenTicketViewHolder(
        inflateBinding(parent, R.layout.layout_item_refund_ticket)
    )

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: ChosenTicketViewHolder, position: Int) {
        holder.bind(tickets[position])
    }

}
