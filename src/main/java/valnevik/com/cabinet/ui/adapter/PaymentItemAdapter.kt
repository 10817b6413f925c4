/*
 * Plain RecyclerView adapter over a list of payment items. Each row inflates the banking layout
 * and passes its PaymentItem to data binding, which fills in the views.
 */
package valnevik.com.cabinet.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.cabinet.model.PaymentItem
import valnevik.com.databinding.LayoutItemBankingBinding
import valnevik.com.util.inflateBinding
import com.valnevik.R

class PaymentItemAdapter(
        private val paymentItems: List<PaymentItem>

) : RecyclerView.Adapter<PaymentItemAdapter.PaymentViewHolder>() {


    /**
     * The count comes from the list given at construction, and this class has no method to replace
     * that list.
     */
    override fun getItemCount() = paymentItems.size

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bindPaymentItem(paymentItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder(parent.inflateBinding(R.layout.layout_item_banking))
    }

    inner class PaymentViewHolder(private val binding: LayoutItemBankingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindPaymentItem(item: PaymentItem) {
            // Setting this variable lets the layout's binding expressions fill the row; what a row
            // displays is defined there, not here.
            binding.paymentItem = item
        }
    }
}
