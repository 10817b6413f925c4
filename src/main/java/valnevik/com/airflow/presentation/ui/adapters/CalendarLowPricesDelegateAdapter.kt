/*
 * Renders one cell of a low-price calendar in a delegate-based RecyclerView and reports taps as
 * date strings. The delegate inflates the view binding, wraps it in the inner ViewHolder, and
 * passes each model to bind. Bind switches between a shimmer placeholder while the model is
 * loading and a formatted date range with a price once it has loaded. A tap calls
 * onRoundTripSelected with both dates when the model has an arrival date, and onOneWayTripSelected
 * with the departure date otherwise, each formatted as yyyy-MM-dd.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel
import valnevik.com.databinding.ItemLowPricesCalendarBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.extensionkit.getDayOfMonth
import com.galnemex.extensionkit.getMonthOfYear
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toString

class CalendarLowPricesDelegateAdapter(
    val onOneWayTripSelected: (String)->Unit,
    val onRoundTripSelected: (String,String)->Unit
) : DelegateAdapter<CalendarLowPricesAdapterModel, CalendarLowPricesDelegateAdapter.ViewHolder>(
    CalendarLowPricesAdapterModel::class.java
) {

    /**
     * Passing false leaves attaching the inflated root to the RecyclerView, which adds the
     * holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemLowPricesCalendarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: CalendarLowPricesAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so every update rebinds the whole cell.
        viewHolder.bind(model)
    }


    inner class ViewHolder(
        val binding: ItemLowPricesCalendarBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CalendarLowPricesAdapterModel) {
            // The listener is replaced on each bind, so a recycled holder reports the current
            // item's dates rather than those of an earlier item.
            binding.root.setOnClickListener {
                if (item.arrivalLowPriceDate!=null) onRoundTripSelected(
                    item.departureLowPriceDate.toString("yyyy-MM-dd"),
                    item.arrivalLowPriceDate.toString("yyyy-MM-dd")
                )
                else onOneWayTripSelected(item.departureLowPriceDate.toString("yyyy-MM-dd"))
            }
            if (item.isLoading) {
                binding.shimmerPriceLayout.startShimmerAnimation()
                binding.shimmerDateLayout.startShimmerAnimation()
                binding.shimmerPriceView.visibility = View.VISIBLE
                binding.shimmerDateView.visibility = View.VISIBLE
                binding.line.visibility = View.GONE
                binding.date.visibility = View.GONE
                binding.price.visibility = View.GONE
                binding.searchImage.visibility = View.GONE
                // The cell is disabled so that a tap on a placeholder cannot fire either callback.
                binding.root.isEnabled = false
            }else{
                // Stopping the shimmer is needed because a recycled holder may still be animating
                // from an earlier loading bind.
                binding.shimmerPriceLayout.stopShimmerAnimation()
                binding.shimmerDateLayout.stopShimmerAnimation()
                binding.shimmerPriceView.visibility = View.GONE
                binding.shimmerDateView.visibility = View.GONE
                binding.date.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                binding.root.isEnabled = true

                if (item.arrivalLowPriceDate!=null) {
                    // Within one month only the departure day is shown before the range end
                    if (item.departureLowPriceDate.getMonthOfYear() == item.arrivalLowPriceDate.getMonthOfYear())
                        // For example, a departure on day 5 and an arrival on day 12 of the same
                        // month give "5 - 12 " followed by the month abbreviation, with any
                        // trailing dot removed.
                        binding.date.text =
                            item.departureLowPriceDate.getDayOfMonth().toString() + " - " +
                                    item.arrivalLowPriceDate.toString("d MMM").removeSuffix(".")
                    else
                        binding.date.text = item.departureLowPriceDate.toString("d MMM")
                            .removeSuffix(".") + " - " + item.arrivalLowPriceDate.toString("d MMM")
                        .removeSuffix(".")
                }
                else {
                    binding.date.text = item.departureLowPriceDate.toString("d MMM")
                        .removeSuffix(".")
                }
                // The line is shown only under the selected cell.
                binding.line.visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE

                // This overrides the enabled state set above, so the selected cell ignores taps.
                binding.root.isEnabled = !item.isSelected
                if (item.arrivalLowPrice!=null){
                    // departureLowPrice must be non-null here or the !! throws. For example, 120 +
                    // 80 displays 200. An arrival price of 0 hides the price and shows the search
                    // image instead, though the sum is still written to the text.
                    val sum = item.departureLowPrice!!+item.arrivalLowPrice!!
                    binding.searchImage.visibility =
                        if (item.arrivalLowPrice==0) View.VISIBLE else View.GONE

                    binding.price.visibility =
                        if (item.arrivalLowPrice!=0) View.VISIBLE else View.GONE

                    binding.price.text = sum.getPriceString()
                }
                else {
                    // With no arrival price, a departure price of 0 likewise replaces the price
                    // with the search image.
                    binding.searchImage.visibility =
                        if (item.departureLowPrice==0) View.VISIBLE else View.GONE

                    binding.price.visibility =
                        if (item.departureLowPrice!=0) View.VISIBLE else View.GONE

                    binding.price.text = item.departureLowPrice.getPriceString()
                }
            }

        }
    }

}
