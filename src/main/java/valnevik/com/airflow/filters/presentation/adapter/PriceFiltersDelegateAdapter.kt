/*
 * Renders a price-range filter row in a delegate-based RecyclerView list. The view holder shows
 * the current range as text and drives a SimpleRangeView whose integer positions become prices by
 * adding minPrice. While the user drags, the track listener rewrites the label live. When the
 * range settles, the change listener passes the chosen prices to the callback given to the
 * adapter. If the model has a selectedPriceRange, it sets both the text and the thumb positions;
 * otherwise the full min-to-max span is used.
 */
package valnevik.com.airflow.filters.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.filters.presentation.adaptermodel.PriceFiltersAdapterModel
import valnevik.com.databinding.ItemPriceFiltersBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.extensionkit.getPriceString
import me.drararex.simplerangeview.SimpleRangeView

/**
 * onPriceRangeSelected receives absolute prices (start, end), not positions on the bar.
 */
class PriceFiltersDelegateAdapter(
    val onPriceRangeSelected: (Pair<Int, Int>) -> Unit
) : DelegateAdapter<PriceFiltersAdapterModel, PriceFiltersDelegateAdapter.ViewHolder>(
    PriceFiltersAdapterModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            ItemPriceFiltersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        model: PriceFiltersAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(val binding: ItemPriceFiltersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: PriceFiltersAdapterModel) {
            // Without a saved selection, the label shows the whole span from minPrice to maxPrice.
            model.selectedPriceRange?.let {
                configurePriceText(binding, it.first, it.second)
            } ?: configurePriceText(binding, model.minPrice, model.maxPrice)
            binding.priceRangeBar.apply {
                // Range bar positions are offsets from minPrice
                count = model.maxPrice - model.minPrice + 1
                // Example: minPrice 100, maxPrice 500 and selection (200, 300) give count 401, end
                // 200 and start 100. With no selection, the thumbs sit at 0 and 400.
                end = model.selectedPriceRange?.second?.let { it - model.minPrice } ?: (model.maxPrice - model.minPrice)
                start = model.selectedPriceRange?.first?.let { it - model.minPrice } ?: 0
                // Labels show the raw offset, not the price; the layout draws none (showLabels off).
                setOnRangeLabelsListener(object : SimpleRangeView.OnRangeLabelsListener{
                    override fun getLabelTextForPosition(
                        rangeView: SimpleRangeView,
                        position: Int,
                        state: SimpleRangeView.State
                    ): String = position.toString()
                })
                // Each callback receives only the thumb that moved, so the other bound is read
                // from the view's current start or end. Both are shifted back to prices before
                // formatting.
                setOnTrackRangeListener(object : SimpleRangeView.OnTrackRangeListener{
                    override fun onStartRangeChanged(rangeView: SimpleRangeView, start: Int) {
                        configurePriceText(binding, start + model.minPrice, end + model.minPrice)
                    }
                    override fun onEndRangeChanged(rangeView: SimpleRangeView, end: Int) {
                        configurePriceText(binding, start + model.minPrice, end + model.minPrice)
                    }
                })
                setOnChangeRangeListener(object : SimpleRangeView.OnChangeRangeListener{
                    override fun onRangeChanged(rangeView: SimpleRangeView, start: Int, end: Int) {
                        onPriceRangeSelected(Pair(start + model.minPrice, end + model.minPrice))
                    }
                })
            }
        }

        /**
         * Joins the two prices, each formatted by getPriceString, with a dash.
         */
        fun configurePriceText(binding: ItemPriceFiltersBinding, from: Int, to: Int) {
            binding.priceRangeLabel.text = "${from.getPriceString()} — ${to.getPriceString()}"
        }

    }

}
