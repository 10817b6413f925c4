/*
 * Renders one passenger's ancillary card in a delegate-based RecyclerView, with one row per flight
 * segment. Each bind rebuilds the rows from the model, after joining the segments of every flight
 * in order. A row shows the ancillary already chosen for that passenger and segment position with
 * a remove action, or else an add action. Clicks go out through the two constructor callbacks. The
 * adapter holds no selection state of its own, so a change only shows once a new model is bound.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.ancillaries.domain.model.AncillarySegment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.PassengerExtraBaggageAdapterModel
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemRevenuePassengerAncillaryBinding
import valnevik.com.databinding.LayoutRevenueAncillarySegmentBinding
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

/**
 * The route passed to onSegmentClicked is the same origin–destination text shown on the row, and
 * onRemoveAncillary receives the id of the matched selected ancillary.
 */
class RevenuePassengerAncillaryDelegateAdapter(
    private val onSegmentClicked: (passengerIndex: Int, segmentIndex: Int, route: String) -> Unit,
    private val onRemoveAncillary: (ancillaryId: String) -> Unit
) :
    DelegateAdapter<PassengerExtraBaggageAdapterModel, RevenuePassengerAncillaryDelegateAdapter.RevenueViewHolder>(
        PassengerExtraBaggageAdapterModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = ItemRevenuePassengerAncillaryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RevenueViewHolder(itemBinding)
    }

    /**
     * Payloads are ignored, so every bind, partial or not, does a full rebuild of the card.
     */
    override fun bindViewHolder(
        model: PassengerExtraBaggageAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class RevenueViewHolder(private val binding: ItemRevenuePassengerAncillaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PassengerExtraBaggageAdapterModel) {
            with(binding) {
                passengerFullName.text = model.passengerName
                // Holders are recycled and rows are inflated fresh on each bind. Without this
                // clear, the rows of an earlier passenger would stay above the new ones.
                if (segmentsLayout.childCount != 0) {
                    segmentsLayout.removeAllViews()
                }

                // Segment indices are positions in this flat list across all flights. For example,
                // flights with 1 and 2 segments give indices 0, 1 and 2, and the selection lookup
                // and click callback use those same numbers.
                val segments: List<AncillarySegment> = mutableListOf<AncillarySegment>().apply {
                    model.ancillaryPassenger.flights.forEach { addAll(it.segments) }
                }

                // root is only the parent used for layout params during inflation. The rows are
                // attached by the addView loop, not by inflate.
                createSegmentView(root, segments, model.index, model.selectedAncillaries)
                    .forEach {
                        segmentsLayout.addView(it)
                    }
            }
        }

        fun createSegmentView(
            parent: ViewGroup,
            segments: List<AncillarySegment>,
            passengerIndex: Int,
            selectedAncillaries: List<Ancillary>
        ): List<View> {
            val views = mutableListOf<View>()
            segments.forEachIndexed { index, segment ->

                val segmentBinding = LayoutRevenueAncillarySegmentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    val routeText = "${segment.segment.originCity} — ${segment.segment.destinationCity}"
                    flightRoute.text = routeText
                    // Only the first segment in the flat list gets the departure icon. Every later
                    // one, including the middle segments of a connection, gets the arrival icon.
                    directionImageView.setImageResource(
                        if (index == 0) R.drawable.ic_departure_icon else R.drawable.ic_arrival_icon
                    )

                    // The match needs both the flat segment index and the passenger index. If
                    // several ancillaries match, only the first in list order is shown or
                    // removable.
                    val selectedAncillary =
                        selectedAncillaries.firstOrNull { ancillary ->
                            ancillary.segments.contains(index) && ancillary.passengerIndex == passengerIndex
                        }

                    if (selectedAncillary != null) {
                        selectedItem.visibility = View.VISIBLE
                        // The text is "title price". The span colors the title grey and the price
                        // blue, using the same price string as the text.
                        selectedItem.text = spannable(
                            "${selectedAncillary.title} ${selectedAncillary.price.amount.getPriceString()}"
                        ) {
                            +color(
                                parent.context.getCompatColor(R.color.black_38),
                                selectedAncillary.title
                            )
                            +color(
                                parent.context.getCompatColor(R.color.blue_main),
                                selectedAncillary.price.amount.getPriceString()
                            )
                        }
                        ancillaryAction.setImageResource(R.drawable.ic_remove_gray)
                        ancillaryAction.setOnClickListener {
                            // The listener captures this ancillary's id. Rows are rebuilt on each
                            // bind, so it cannot go stale across recycling.
                            onRemoveAncillary(selectedAncillary.id)
                        }
                    } else {
                        selectedItem.visibility = View.GONE
                        ancillaryAction.setImageResource(R.drawable.ic_add_blue)
                        ancillaryAction.setOnClickListener {
                            // Without a selection, the add action reports which passenger and
                            // segment position was tapped, with the route text shown on the row.
                            onSegmentClicked(
                                passengerIndex,
                                index,
                                routeText
                            )
                        }
                    }
                }

                views.add(segmentBinding.root)
            }

            return views
        }
    }
}
