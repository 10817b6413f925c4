/*
 * Lists passengers and, under each, a nested list of that passenger's ancillary segments gathered
 * from all flights, and forwards segment taps together with a passenger index. Owners apply a
 * luggage choice through updatePaxLuggageAtSegment. That method mutates the matching segment in
 * place and rebinds that passenger's row, which rebuilds its nested list.
 */
package valnevik.com.avia.ui.adapter.booking

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.model.booking.products.AncillaryPax
import valnevik.com.avia.model.booking.products.AncillarySegment
import valnevik.com.avia.model.booking.products.AncillaryState
import valnevik.com.avia.model.booking.products.Segment
import valnevik.com.databinding.LayoutItemPaxAncillariesBinding
import valnevik.com.util.inflateBinding
import com.valnevik.R

class PaxAncillariesAdapter(val ancillaryPaxes: List<AncillaryPax>,
                            private val onSegmentLuggageClicked: (ancillarySegment: AncillarySegment, paxIndex: Int) -> Unit) :
	RecyclerView.Adapter<PaxAncillariesAdapter.PaxAncillariesViewHolder>() {

	override fun getItemCount(): Int {
		return ancillaryPaxes.size
	}

	/**
	 * paxId serves both as the index into ancillaryPaxes and as the adapter position to refresh,
	 * so it must be a list position. Only the first segment equal to passengerSegment is updated.
	 * With no match nothing changes, but the row is still rebound. An empty selectedLuggageIds,
	 * for example after clearing every bag, marks the segment Unselected.
	 */
	fun updatePaxLuggageAtSegment(paxId: Int, passengerSegment: Segment, selectedLuggageIds: List<String>) {
		val allSegments = ancillaryPaxes[paxId].getAllSegments()
		val segmentToUpdate = allSegments.firstOrNull { it.segment == passengerSegment }

		segmentToUpdate?.apply {
			state = if (selectedLuggageIds.isEmpty()) { AncillaryState.Unselected } else { AncillaryState.Selected }
			selectedAncillaryIds = selectedLuggageIds
		}
		notifyItemChanged(paxId)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaxAncillariesViewHolder {
		return PaxAncillariesViewHolder(parent.inflateBinding(R.layout.layout_item_pax_ancillaries))
	}

	override fun onBindViewHolder(holder: PaxAncillariesViewHolder, position: Int) {
		holder.bindPaxAncillary(ancillaryPaxes[position])
	}

	inner class PaxAncillariesViewHolder(private val binding: LayoutItemPaxAncillariesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPaxAncillary(ancillaryPax: AncillaryPax) {
			binding.paxNameView.text = ancillaryPax.fullName

			// Segments are flattened in flight order; for example, flights with 2 and 1 segments
			// give a 3-item list.
			val ancillarySegments = mutableListOf<AncillarySegment>()
			for (flight in ancillaryPax.flights) {
				for (segment in flight.ancillarySegments) {
					ancillarySegments.add(segment)
				}
			}

            binding.ancillarySegmentsList.apply {
	            layoutManager = LinearLayoutManager(context)
	            // A new inner adapter is built on every bind and given this row's adapterPosition
	            // as the passenger index, so segment changes made by updatePaxLuggageAtSegment
	            // appear after notifyItemChanged.
	            adapter = AncillarySegmentsAdapter(ancillarySegments, adapterPosition) { ancillarySegment, paxIndex ->
		            onSegmentLuggageClicked(ancillarySegment, paxIndex) }
			}
        }
    }
}
