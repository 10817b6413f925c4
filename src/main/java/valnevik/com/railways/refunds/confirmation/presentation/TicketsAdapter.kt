/*
 * Shows each rail ticket as a checkable row and passes every check change to onTicketCheck. The
 * adapter only reads selectedTickets to set each row's check state and never changes that set, so
 * the caller must keep it in step with the callbacks.
 */
package valnevik.com.railways.refunds.confirmation.presentation

import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.LayoutItemRwTicketBinding
import valnevik.com.railways.refunds.auth.data.RailTicket
import valnevik.com.util.inflateBinding

import com.valnevik.R

class TicketsAdapter(
    private val tickets: List<RailTicket>,
    private val selectedTickets: Set<RailTicket>,
    private val onTicketCheck: (RailTicket, Boolean) -> Unit,
) : RecyclerView.Adapter<TicketsAdapter.TicketsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TicketsAdapter.TicketsViewHolder {
        val binding = parent.inflateBinding<LayoutItemRwTicketBinding>(R.layout.layout_item_rw_ticket)
        return TicketsViewHolder(binding)
    }

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: TicketsViewHolder, position: Int) {
        holder.bind(tickets[position])
    }

    inner class TicketsViewHolder(private val binding: LayoutItemRwTicketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ticket: RailTicket) = with(binding) {
            // Renders the full name in bold, with the ticket number on a second line.
            val info = "<b>%s</b>".format(ticket.fullName) + "<br/>" + ticket.ticketNumber
            ticketInfoText.text = HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // The listener is removed first, so that setting isChecked on a recycled row does not
            // call onTicketCheck for the ticket it showed before.
            ticketInfoText.setOnCheckedChangeListener(null)
            ticketInfoText.isChecked = ticket in selectedTickets
            ticketInfoText.setOnCheckedChangeListener { _, isChecked ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                // The ticket is looked up by the holder's position at the time of the click, not
                // by the ticket passed to bind.
                onTicketCheck.invoke(tickets[adapterPosition], isChecked)
            }
        }
    }
}
