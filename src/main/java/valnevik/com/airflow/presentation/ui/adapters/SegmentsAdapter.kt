/*
 * Shows flight segments as rows in a RecyclerView, each bound through a data-binding layout whose
 * segmentData is built from the segment's airline, flight number, airports and cities. The caller
 * replaces the whole list with setSegmentDataList, which triggers a full rebind. Each holder then
 * reads the shared list to decide whether to show its divider. Taps on a row's segment button go
 * to the constructor's callback as the adapter position.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.search.domain.model.Flight
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.model.booking.seats.SegmentData
import valnevik.com.databinding.LayoutItemSegmentBinding
import com.valnevik.R

internal class SegmentsAdapter(
    private val segmentClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<SegmentsAdapter.SegmentViewHolder>() {

    /**
     * The adapter's own copy of the segments. It is replaced as a whole, never appended to, so
     * later changes to the caller's list are not seen here.
     */
    private val mSegmentDataList = mutableListOf<Flight.Segment>()

    override fun getItemCount() = mSegmentDataList.size

    /**
     * Clearing first makes this a replacement. notifyDataSetChanged then rebinds every visible
     * row, so each divider follows the new last index.
     */
    fun setSegmentDataList(segmentDataList: List<Flight.Segment>) {
        mSegmentDataList.clear()
        mSegmentDataList.addAll(segmentDataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        holder.bindSegment(mSegmentDataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        val binding: LayoutItemSegmentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_segment,
            parent,
            false)
        return SegmentViewHolder(segmentClickListener, binding)
    }

    inner class SegmentViewHolder(
        private val segmentClickListener: (position: Int) -> Unit,
        private val binding: LayoutItemSegmentBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * The divider check reads the outer adapter's list size, so with three segments only the
         * row at position 2 hides its divider.
         */
        internal fun bindSegment(segmentData: Flight.Segment) {
            binding.segmentData = SegmentData.Builder()
                .withOperatingAirline(segmentData.airline.airlineCode)
                .withFlightNumber(segmentData.flightNumber)
                .withDepartureIata(segmentData.departureLocation.airportCode)
                .withArrivalIata(segmentData.arrivalLocation.airportCode)
                .withDepartureCity(segmentData.departureLocation.cityName)
                .withArrivalCity(segmentData.arrivalLocation.cityName)
                .build()
            binding.segmentButton.setOnClickListener(this)
            // The last segment has no divider below it
            binding.divider.isVisible = adapterPosition != mSegmentDataList.size - 1
        }

        override fun onClick(view: View) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is being removed;
            // such a tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) segmentClickListener(adapterPosition)
        }

    }
}
