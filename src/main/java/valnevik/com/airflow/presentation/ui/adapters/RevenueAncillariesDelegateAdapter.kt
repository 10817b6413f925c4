/*
 * Renders one list row offering baggage and meal add-ons and reports taps on their buttons through
 * two callbacks supplied when the delegate is built. The base DelegateAdapter is keyed on
 * RevenueAncillariesAdapterModel's class. createViewHolder inflates the row binding, and
 * bindViewHolder hands each model to RevenueViewHolder.bind. For each add-on, a null total hides
 * its section, zero shows a filled "+" button, and any other value shows a coloured price line
 * with a "change" button.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.RevenueAncillariesAdapterModel
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemRevenueAncillariesBinding
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

/**
 * Each callback fires on every tap of its button, whether the button shows "+" or "change", so the
 * receiver cannot tell the two states apart from the call.
 */
class RevenueAncillariesDelegateAdapter(
    val onAddBaggage: () -> Unit,
    val onAddMeal: () -> Unit
) : DelegateAdapter<RevenueAncillariesAdapterModel, RevenueAncillariesDelegateAdapter.RevenueViewHolder>(RevenueAncillariesAdapterModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RevenueViewHolder(
            ItemRevenueAncillariesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Payloads are ignored, so a partial update redraws the whole row exactly like a full bind.
     */
    override fun bindViewHolder(
        model: RevenueAncillariesAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    /**
     * Declared inner so that bind can reach the adapter's onAddBaggage and onAddMeal properties.
     */
    inner class RevenueViewHolder(val binding: ItemRevenueAncillariesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RevenueAncillariesAdapterModel) {

            // Both branches set visibility explicitly because holders are recycled. A row that
            // showed baggage earlier must be hidden again when its new model has a null total.
            if (model.totalPriceBaggage != null) {
                binding.baggageLayout.visibility = View.VISIBLE
                // a zero price means nothing is added yet: show the "+" button instead of the total
                if (model.totalPriceBaggage == 0) {
                    // Every property styled here (background, text, colour, size) is also set in
                    // the else branch. A recycled button therefore never keeps the stroke
                    // background or 14sp text from a previous "change" state.
                    binding.addBaggageButton.setBackgroundResource(R.drawable.background_button_rounded_blue)
                    binding.addBaggageButton.text = binding.root.context.getString(R.string.plus_sign)
                    binding.addBaggageButton.setTextColor(binding.root.context.getCompatColor(R.color.colorWhite))
                    binding.addBaggageButton.textSize = 18F

                    // Hidden so that a price line left over from an earlier nonzero bind does not
                    // remain under the "+" button.
                    binding.totalPriceBaggage.visibility = View.GONE
                } else {
                    binding.totalPriceBaggage.visibility = View.VISIBLE
                    // The label and price come from the format string with the price inserted. The
                    // spannable block then pairs the baggage label substring with black_38 and the
                    // price text with blue_main.
                    binding.totalPriceBaggage.text = binding.root.context.getString(
                        R.string.revenue_baggage_added_fmt,
                        model.totalPriceBaggage!!.getPriceString()
                    )
                        .spannable {
                            +color(
                                binding.root.context.getCompatColor(R.color.black_38),
                                    binding.root.context.getString(
                                        R.string.revenue_baggage_added_substring
                                    )
                                )
                            +color(
                                binding.root.context.getCompatColor(R.color.blue_main),
                                    model.totalPriceBaggage!!.getPriceString()
                                )
                        }

                    // Outlined style with "change" text marks an add-on that already has a nonzero
                    // total.
                    binding.addBaggageButton.setBackgroundResource(R.drawable.button_drawable_blue_stroke)
                    binding.addBaggageButton.text = binding.root.context.getString(R.string.revenue_ancillary_change)
                    binding.addBaggageButton.setTextColor(binding.root.context.getCompatColor(R.color.blue_main))
                    binding.addBaggageButton.textSize = 14F
                }
            } else {
                binding.baggageLayout.visibility = View.GONE
            }

            // The meal section mirrors the baggage logic line for line with meal fields and
            // strings. Any change to one section's states needs the same edit in the other.
            if (model.totalPriceMeal != null) {
                binding.mealLayout.visibility = View.VISIBLE
                // As for baggage, zero selects the filled "+" style and hides the price line.
                if (model.totalPriceMeal == 0) {
                    binding.addMealButton.setBackgroundResource(R.drawable.background_button_rounded_blue)
                    binding.addMealButton.text = binding.root.context.getString(R.string.plus_sign)
                    binding.addMealButton.setTextColor(binding.root.context.getCompatColor(R.color.colorWhite))
                    binding.addMealButton.textSize = 18F

                    binding.totalPriceMeal.visibility = View.GONE
                } else {
                    binding.totalPriceMeal.visibility = View.VISIBLE
                    binding.totalPriceMeal.text = binding.root.context.getString(
                        R.string.revenue_meal_added_fmt,
                        model.totalPriceMeal!!.getPriceString()
                    )
                        .spannable {
                            +color(
                                binding.root.context.getCompatColor(R.color.black_38),
                                    binding.root.context.getString(
                                        R.string.revenue_meal_added_substring
                                    )
                                )
                            +color(
                                binding.root.context.getCompatColor(R.color.blue_main),
                                    model.totalPriceMeal!!.getPriceString()
                                )
                        }

                    binding.addMealButton.setBackgroundResource(R.drawable.button_drawable_blue_stroke)
                    binding.addMealButton.text = binding.root.context.getString(R.string.revenue_ancillary_change)
                    binding.addMealButton.setTextColor(binding.root.context.getCompatColor(R.color.blue_main))
                    binding.addMealButton.textSize = 14F
                }
            } else {
                binding.mealLayout.visibility = View.GONE
            }

            // Listeners are reassigned on every bind and do not read the model, so the same two
            // adapter callbacks serve every row.
            binding.addBaggageButton.setOnClickListener { onAddBaggage.invoke() }
            binding.addMealButton.setOnClickListener { onAddMeal.invoke() }
        }
    }
}
