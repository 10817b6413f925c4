package valnevik.com.cabinet.orders.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import valnevik.com.cabinet.orders.data.OrderRef

/**
 * Orders are the same row when their ids match; OrderRef is a data class, so its equality compares the content.
 */
class OrdersDiffUtilCallback : DiffUtil.ItemCallback<OrderRef>() {

    override fun areItemsTheSame(oldItem: OrderRef, newItem: OrderRef) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OrderRef, newItem: OrderRef) = oldItem == newItem
}
