/*
 * Renders one passenger's extra-baggage row in a delegate-based RecyclerView list: the passenger's
 * name, then one child view per flight segment with a choose button. bind clears any previous
 * segment views, flattens the segments of all flights into one list, and createSegmentView builds
 * a view for each one. A segment looks selected when a selected ancillary has the same passenger
 * index and lists that segment's position. A button click only reports the passenger index and
 * segment position through onSegmentClicked; the row changes only when bind runs again with new
 * model.selectedAncillaries.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.ancillaries.domain.model.AncillarySegment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.presentation.ui.model.PassengerExtraBaggageAdapterModel
import valnevik.com.databinding.ItemPassengerExtraBaggageBinding
import valnevik.com.databinding.LayoutItemSegmentBaggageBinding
import valnevik.com.databinding.LayoutItemSelectedBaggageBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

/**
 * Receives the passenger index and the segment's position in the flattened segment list of all
 * that passenger's flights, in that order.
 */
class PassengerExtraBaggageDelegateAdapter(val onSegmentClicked: (Int, Int) -> Unit) :
    DelegateAdapter<PassengerExtraBaggageAdapterModel, PassengerExtraBaggageDelegateAdapter.RevenueViewHolder>(
        PassengerExtraBaggageAdapterModel::class.java
    ) {

    /**
     * The binding is inflated with attachToParent false because RecyclerView attaches item views
     * itself.
     */
    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RevenueViewHolder(
            ItemPassengerExtraBaggageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    public override fun bindViewHolder(
        model: PassengerExtraBaggageAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind rebuilds the whole row, including all segment views.
        viewHolder.bind(model)
    }

    inner class RevenueViewHolder(val binding: ItemPassengerExtraBaggageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PassengerExtraBaggageAdapterModel) {
            with(binding) {
                nameTextView.text = model.passengerName
                // View holders are recycled, so views from an earlier passenger are removed here;
                // otherwise the new segments would be appended after the old ones.
                if (segmentsLayout.childCount != 0) {
                    binding.segmentsLayout.removeAllViews()
                }
                createSegmentView(
                    root,
                    model.ancillaryPassenger.flights.flatMap { it.segments },
                    model.index,
                    model.selectedAncillaries
                ).forEach { segmentsLayout.addView(it) }
            }
        }

        /**
         * Each segment gets a fresh binding, and the index from mapIndexed is its position across
         * all flights. For example, with flights of 2 and 1 segments, the third segment has index
         * 2, and that is the value matched against Ancillary.segments.
         */
        fun createSegmentView(
            parent: ViewGroup,
            segmentList: List<AncillarySegment>,
            passengerIndex: Int,
            selectedAncillaryList: List<Ancillary>
        ): List<View> = segmentList.mapIndexed { index: Int, segment: AncillarySegment ->
            val segmentBinding = LayoutItemSegmentBaggageBinding.inflate(LayoutInflater.from(parent.context))
            with(segmentBinding) {
                directionLabel.text = "${segment.segment.originCity} - ${segment.segment.destinationCity}"
                // The click lambda captures passengerIndex and this segment's index, so each
                // button reports its own pair.
                chooseButton.setOnClickListener {
                    onSegmentClicked.invoke(
                        passengerIndex,
                        index
                    )
                }
                if (selectedAncillares.childCount != 0) {
                    selectedAncillares.removeAllViews()
                }
                // Gives the unselected look first: the select label, the primary rounded
                // background and white text. A matching ancillary below replaces these.
                chooseButton.text = chooseButton.context.getString(R.string.select_button_label)
                chooseButton.background = ContextCompat.getDrawable(root.context, R.drawable.button_primary_rounded)
                chooseButton.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                if (selectedAncillaryList.isNotEmpty()) {
                    selectedAncillaryList.forEach {
                        // An ancillary matches only when both its passengerIndex equals this row's
                        // index and its segments list contains this segment's position. Each
                        // matching ancillary adds one title view.
                        if (it.passengerIndex == passengerIndex && it.segments.contains(index)) {
                            selectedAncillares.addView(createSelectedAncillaryView(root, it))
                            // The label shows the total of all matching ancillaries, with each
                            // amount converted by toInt before summing, for example 20 and 15
                            // giving 35. It is recalculated for each match, and every pass gives
                            // the same total.
                            chooseButton.text =
                                selectedAncillaryList.filter { it.passengerIndex == passengerIndex && it.segments.contains(index) }
                                    .sumOf { it.price.amount.toInt() }.getPriceString()
                            chooseButton.background = ContextCompat.getDrawable(root.context, R.drawable.stroke_button)
                            chooseButton.setTextColor(ContextCompat.getColor(root.context, R.color.colorPrimary))
                        }
                    }
                }
            }
            segmentBinding.root
        }

        /**
         * Builds one small view that shows only the ancillary's title. It is placed under the
         * segment it applies to.
         */
        fun createSelectedAncillaryView(parent: ViewGroup, ancillary: Ancillary): View {
            val ancillaryBinding = LayoutItemSelectedBaggageBinding.inflate(LayoutInflater.from(parent.context))
            with(ancillaryBinding) {
                descriptionLabel.text = ancillary.title
            }
            return ancillaryBinding.root
        }
    }
}
