/*
 * Builds one row per flight segment for a single passenger, showing the direction and a button
 * whose label, look and enabled state follow the segment's ancillary state. Rows in the Selected
 * state also list the chosen ancillaries as bullets and show their total price on the button.
 * Tapping the button hands the segment and the passenger index from the constructor to the
 * callback, which decides what happens next.
 */
package valnevik.com.avia.ui.adapter.booking

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.model.booking.products.AncillarySegment
import valnevik.com.avia.model.booking.products.AncillaryState
import valnevik.com.databinding.LayoutBulletedListItemBinding
import valnevik.com.databinding.LayoutItemSegmentAncillaryBinding
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.inflateBinding
import com.valnevik.R

class AncillarySegmentsAdapter(
    private val ancillarySegments: List<AncillarySegment>,
    private val paxIndex: Int,
    private val onSegmentLuggageClicked: (AncillarySegment, Int) -> Unit
) :
    RecyclerView.Adapter<AncillarySegmentsAdapter.AncillarySegmentViewHolder>() {

    override fun getItemCount() = ancillarySegments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AncillarySegmentViewHolder {
        return AncillarySegmentViewHolder(
            parent.inflateBinding(
                R.layout
                    .layout_item_segment_ancillary
            )
        )
    }

    override fun onBindViewHolder(holder: AncillarySegmentViewHolder, position: Int) {
        holder.bindAncillarySegment(ancillarySegments[position])
    }

    inner class AncillarySegmentViewHolder(
        private val binding: LayoutItemSegmentAncillaryBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch below sets the button text, background, text color and the bullet
         * container's visibility, so a recycled holder never keeps the styling of the row it
         * showed before.
         */
        fun bindAncillarySegment(ancillarySegment: AncillarySegment) {
            //set icon of direction
            binding.directionImage.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (ancillarySegment.segment.index == 0) R.drawable.ic_plane_to else R.drawable.ic_plane_back
                )
            )

            binding.directionLabel.text =
                binding.root.context.getString(
                    R.string.depart_arrival_fmt,
                    ancillarySegment.segment.departureCity,
                    ancillarySegment.segment.arrivalCity
                )

            // Reset here because the Unavailable branch disables the button, and a recycled holder
            // would otherwise stay disabled for an available segment.
            binding.chooseButton.isEnabled = true
            when (ancillarySegment.state) {
                is AncillaryState.Unselected -> {
                    //hide bullet list
                    ViewUtils.hideView(binding.selectedAncillares, true)
                    //change button label
                    binding.chooseButton.text =
                        binding.chooseButton.context
                            .getString(R.string.select_button_label)
                    //set button background
                    binding.chooseButton.background = ContextCompat.getDrawable(
                        binding.chooseButton.context,
                        R.drawable.button_primary_rounded
                    )
                    //set button text color to white
                    binding.chooseButton.setTextColor(
                        ContextCompat.getColor(
                            binding.chooseButton.context,
                            R.color.white
                        )
                    )
                }
                is AncillaryState.Unavailable -> {
                    //hide bullet list
                    ViewUtils.hideView(binding.selectedAncillares, true)
                    //change button label
                    binding.chooseButton.text =
                        binding.chooseButton.context
                            .getString(R.string.unavailable)
                    //change button background
                    binding.chooseButton.background = ContextCompat.getDrawable(
                        binding.chooseButton.context,
                        R.drawable.disabled_button
                    )
                    //set button text color to disabled
                    binding.chooseButton.setTextColor(
                        ContextCompat.getColor(
                            binding.chooseButton.context,
                            R.color.color_text_disabled
                        )
                    )
                    //disable button
                    binding.chooseButton.isEnabled = false
                }
                is AncillaryState.Selected -> {
                    //show bullet list
                    ViewUtils.showView(binding.selectedAncillares)
                    //show selected ancillries
                    binding.selectedAncillares.removeAllViews()
                    // The container was cleared just above so rebinding the same holder does not
                    // stack duplicate bullets; one bulleted item is inflated per selected
                    // ancillary and labelled with its title.
                    ancillarySegment.selectedAncillaries.forEach {
                        binding.selectedAncillares.addView(
                            this.itemView
                                .inflateBinding<LayoutBulletedListItemBinding>(R.layout.layout_bulleted_list_item)
                                .run {
                                    // setLabel feeds the title into the bulleted item's binding,
                                    // and root is what run returns to addView.
                                    this.setLabel(it.title)
                                    this.root
                                }
                        )
                    }

                    //change button label
                    binding.chooseButton.text =
                        binding.chooseButton.context.getString(
                            R.string.currency_price_fmt,
                            StringUtil.splitAndReturnPrice(
                                ancillarySegment.selectedAncillaries
                                    .sumBy { it.price.amount.toInt() }.toString()
                            )
                        )
                    // The outlined style marks a segment that already has choices; the text set
                    // above sums each price after truncating it to an int, so 12.9 and 3.5 give
                    // 15, not 16, before formatting.
                    binding.chooseButton.background =
                        ContextCompat.getDrawable(
                            binding.chooseButton.context,
                            R.drawable.stroke_button
                        )
                    // Primary color text on the outlined background, unlike the white text on the
                    // filled button for Unselected.
                    binding.chooseButton.setTextColor(
                        ContextCompat.getColor(
                            binding.chooseButton.context,
                            R.color.colorPrimary
                        )
                    )
                }
            }
            // Set on every bind so the callback receives this row's current segment; in the
            // Unavailable state the button is disabled, so touches do not reach this listener.
            binding.chooseButton.setOnClickListener {
                onSegmentLuggageClicked(ancillarySegment, paxIndex)
            }
        }
    }
}
