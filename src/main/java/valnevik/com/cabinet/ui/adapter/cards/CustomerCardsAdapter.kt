/*
 * Shows customer cards in a RecyclerView. setCards replaces the backing list and redraws
 * everything. onCreateViewHolder inflates one item binding per holder, and onBindViewHolder passes
 * the card at each position to its holder. The holder sends taps back through onCardSelected.
 */
package valnevik.com.cabinet.ui.adapter.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.cabinet.model.CustomerCard
import valnevik.com.databinding.LayoutItemCustomerCardBinding
import valnevik.com.util.inflateBinding
import com.valnevik.R

class CustomerCardsAdapter(
        val cards: ArrayList<CustomerCard> = arrayListOf(),
        val onCardSelected: (CustomerCard) -> Unit
) : RecyclerView.Adapter<CustomerCardsAdapter.CustomerCardViewHolder>() {

    override fun getItemCount() = cards.size

    /**
     * Clears and refills the same cards instance instead of assigning a new list, so getItemCount
     * and binding read the new contents; an empty list leaves the view empty.
     */
    fun setCards(items: List<CustomerCard>) {
        with(cards) {
            clear()
            addAll(items)

            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: CustomerCardViewHolder, position: Int) {
        holder.bindCustomerCard(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerCardViewHolder {
        val binding: LayoutItemCustomerCardBinding =
                parent.inflateBinding(
                        R.layout.layout_item_customer_card
                )

        return CustomerCardViewHolder(binding)
    }

    inner class CustomerCardViewHolder(val binding: LayoutItemCustomerCardBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bindCustomerCard(customerCard: CustomerCard) {
            binding.card = customerCard
            // The listener is reset on every bind, so a recycled holder reports its current card
            // rather than an earlier one.
            binding.root.setOnClickListener {
                onCardSelected(customerCard)
            }
        }
    }
}
