/*
 * Shows one row per passenger ancillary record, with the passenger name on top and a nested
 * vertical list of that passenger's segment ancillaries below it. Each row passes its data to
 * OrderAncillaryProductsAdapter, which draws the segment entries.
 */
package valnevik.com.cabinet.ui.adapter.orders

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.cabinet.model.orders.OrderAncillary
import valnevik.com.cabinet.model.orders.SegmentAncillary
import valnevik.com.databinding.LayoutItemPaxAncillariesBinding
import valnevik.com.util.inflateBinding

import com.valnevik.R

/**
 * The list is fixed when the adapter is constructed. Nothing here changes it or sends change
 * notifications.
 */
class OrderAncillariesAdapter(
    private val orderAncillaries: List<OrderAncillary>
) : RecyclerView.Adapter<OrderAncillariesAdapter.OrderAncillaryViewHolder>() {

    override fun getItemCount() = orderAncillaries.size

    override fun onBindViewHolder(holder: OrderAncillaryViewHolder, position: Int) {
        holder.bindOrderAncillary(orderAncillaries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderAncillaryViewHolder(
        parent.inflateBinding(R.layout.layout_item_pax_ancillaries)
    )

    inner class OrderAncillaryViewHolder(
        private val binding: LayoutItemPaxAncillariesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Each bind creates a new LinearLayoutManager and a new nested adapter, so a recycled
        // holder shows only the current passenger's segments.
        fun bindOrderAncillary(orderAncillary: OrderAncillary) {
            binding.apply {
                paxNameView.text = orderAncillary.paxName
                ancillarySegmentsList.layoutManager = LinearLayoutManager(itemView.context)
                ancillarySegmentsList.adapter = OrderAncillaryProductsAdapter(
                    orderAncillary.segmentAncillaries.map {
                        SegmentAncillary(it.key, it.value)
                    }
                )
            }
        }
    }
}
