/*
 * Shows a list of flight segments as a single item of a delegate-based RecyclerView, whose holder
 * hosts a nested RecyclerView driven by SegmentsAdapter. Segment taps come back from the nested
 * adapter and go to the constructor's callback unchanged.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.SegmentsAdapterModel
import valnevik.com.databinding.ItemSeatMapBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.inflateBinding

class SegmentsDelegateAdapter(
    private val onSegmentClickedListener: (position: Int) -> Unit
):  DelegateAdapter<SegmentsAdapterModel, SegmentsDelegateAdapter.SeatMapViewHolder>(SegmentsAdapterModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SeatMapViewHolder(parent.inflateBinding(R.layout.item_seat_map))
    }

    /**
     * Payloads are not inspected, so every bind, partial or full, rebuilds the nested list.
     */
    override fun bindViewHolder(
        model: SegmentsAdapterModel,
        viewHolder: SeatMapViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class SeatMapViewHolder(internal val binding: ItemSeatMapBinding):
        RecyclerView.ViewHolder(binding.root){

        fun bind(model: SegmentsAdapterModel) {
            with(binding) {
                // Each bind sets a new LayoutManager and a new SegmentsAdapter, so a recycled
                // holder never keeps the previous model's segments. The position passed on is the
                // row in the nested list, not this item's position.
                segmentsListRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
                segmentsListRecyclerView.adapter = SegmentsAdapter { position ->
                    onSegmentClickedListener(position)
                }.apply {
                    setSegmentDataList(model.segmentList)
                }
            }
        }
    }
}
