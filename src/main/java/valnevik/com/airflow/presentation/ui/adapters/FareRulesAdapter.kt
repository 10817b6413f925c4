/*
 * Shows one card per fare-rules entry, each with a two-position segmented control that switches
 * between a mini-rules panel (exchange, refund and others sections) and a full offer-rules list.
 * setItems replaces the backing list and rebinds every row; each row is then filled by
 * ViewHolder.bind. bind builds its child views with the create helpers, using the row root as the
 * inflation parent. The chosen tab is written into the item's rulesType, so it is restored when
 * the row is rebound.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.rules.domain.model.OfferFareRule
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import valnevik.com.airflow.presentation.model.FareRulesData
import valnevik.com.airflow.presentation.model.RuleType
import valnevik.com.databinding.LayoutItemMiniRulesBinding
import valnevik.com.databinding.LayoutItemMiniRulesDescriptionBinding
import valnevik.com.databinding.LayoutItemOfferFareRuleBinding
import valnevik.com.databinding.LayoutItemOfferFareRulesBinding
import com.valnevik.R
import com.galnemex.extensionkit.inflateBinding

/**
 * items is the single backing list for getItemCount and onBindViewHolder; setItems refills this
 * same instance rather than replacing it.
 */
class FareRulesAdapter(val items: ArrayList<FareRulesData> = arrayListOf()) :
    RecyclerView.Adapter<FareRulesAdapter.ViewHolder>() {

    /**
     * Copies fareRules into items, so later changes to the caller's list do not reach the adapter;
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun setItems(fareRules: List<FareRulesData>) {
        items.clear()
        items.addAll(fareRules)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row uses the same card layout, so viewType is ignored.
        val binding = parent.inflateBinding<LayoutItemOfferFareRulesBinding>(R.layout.layout_item_offer_fare_rules)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: LayoutItemOfferFareRulesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context
        /**
         * This root is passed as the parent to every inflateBinding call made while building child
         * views for this row.
         */
        val parent = binding.root as ViewGroup

        fun bind(fareRulesData: FareRulesData) {
            binding.ruleData = fareRulesData
            val builder = StringBuilder()
            with(fareRulesData) {
                // With airline "X" and fareBasis "Y" the header is "X, " followed by the formatted
                // rules string for "Y". With only fareBasis empty it is just "X". When airline is
                // empty, the formatted string is used even if fareBasis is also empty.
                if ((airline.isNotEmpty()) && (fareBasis.isNotEmpty())) {
                    builder.append(airline).append(", ")
                        .append(context.getString(R.string.offer_fare_rules_rules, fareBasis))
                } else if (airline.isEmpty()) {
                    builder.append(context.getString(R.string.offer_fare_rules_rules, fareBasis))
                } else if (fareBasis.isEmpty()) {
                    builder.append(airline)
                }
                binding.fareBasisAndAirline = builder.toString()
            }
            binding.rulesSegmentControl.run {
                setSegmentTextList(
                    listOf(
                        context.getString(R.string.offer_mini_rules_title),
                        context.getString(R.string.offer_rules_title)
                    )
                )

                // The handler writes the chosen tab back into the bound item. Index 0 shows the
                // mini-rules container and hides the offer rules list. Any other index does the
                // reverse.
                setOnSegmentSelected {
                    // Animates the visibility change of both panels within the container.
                    TransitionManager.beginDelayedTransition(binding.container)
                    fareRulesData.rulesType = when (it) {
                        0 -> {
                            binding.exchangeContainerLayout.visibility = View.VISIBLE
                            binding.offerRulesLayout.visibility = View.GONE
                            RuleType.MINI
                        }
                        else -> {
                            binding.exchangeContainerLayout.visibility = View.GONE
                            binding.offerRulesLayout.visibility = View.VISIBLE
                            RuleType.BIG
                        }
                    }
                }
            }

            // Held views are reused for other rows, so children added by an earlier bind must be
            // removed first. Otherwise rules from several items would pile up in the same layouts.
            if (binding.exchangeLayout.childCount != 0) {
                binding.exchangeLayout.removeAllViews()
            }

            if (binding.refundLayout.childCount != 0) {
                binding.refundLayout.removeAllViews()
            }

            if (binding.othersLayout.childCount != 0) {
                binding.othersLayout.removeAllViews()
            }

            if (binding.offerRulesLayout.childCount != 0) {
                binding.offerRulesLayout.removeAllViews()
            }

            // Computed once over the whole list and used as the default for the others section on
            // each loop pass that does not meet an Others rule.
            val othersVisibility =
                if (fareRulesData.miniRules.any { it is OfferFareRule.OfferMiniRule.Others }) View.VISIBLE else View.GONE
            binding.othersLabel.visibility = othersVisibility
            binding.othersLayout.visibility = othersVisibility

            // Each mini rule is sent to the container of its subtype. Exchange and Refund go to
            // their own layouts and Others is handled below; any other subtype adds no view.
            fareRulesData.miniRules.forEach {
                when (it) {
                    is OfferFareRule.OfferMiniRule.Exchange -> {
                        // The flag compares the number of views already in this container with the
                        // last index of this rule's own description list.
                        val isLastIndex =
                            binding.exchangeLayout.childCount == it.descriptionList.lastIndex
                        binding.exchangeLayout.addView(
                            createMiniRulesView(
                                parent,
                                it,
                                isLastIndex
                            )
                        )
                    }
                    is OfferFareRule.OfferMiniRule.Refund -> {
                        val isLastIndex =
                            binding.refundLayout.childCount == it.descriptionList.lastIndex
                        binding.refundLayout.addView(
                            createMiniRulesView(
                                parent,
                                it,
                                isLastIndex
                            )
                        )
                    }
                    else -> {}
                }

                // The Others label and layout show whenever any entry of miniRules is an Others
                // rule, whatever its position in the list.
                if (it is OfferFareRule.OfferMiniRule.Others) {
                    binding.othersLabel.visibility = View.VISIBLE
                    binding.othersLayout.visibility = View.VISIBLE
                    val isLastIndex =
                        binding.othersLayout.childCount == it.descriptionList.lastIndex
                    binding.othersLayout.addView(
                        createMiniRulesView(
                            parent,
                            it,
                            isLastIndex
                        )
                    )
                } else {
                    binding.othersLabel.visibility = othersVisibility
                    binding.othersLayout.visibility = othersVisibility
                }
            }

            // One view per offer rule, appended in list order. An empty offerRules list leaves the
            // full-rules panel empty.
            createOfferRule(parent, fareRulesData.offerRules).forEach {
                binding.offerRulesLayout.addView(it)
            }

            // Restores the tab saved in rulesType: MINI maps to position 0, and any other value
            // maps to position 1.
            binding.rulesSegmentControl.selectPosition(if (fareRulesData.rulesType == RuleType.MINI) 0 else 1, false)
        }

        /**
         * Inflates one offer-rule row per entry and binds it to the item. The rows are returned
         * without being added to any layout, and an empty list gives an empty result.
         */
        fun createOfferRule(parent: ViewGroup, list: List<OfferFareRule.OfferRule>): List<View> {
            val views = mutableListOf<View>()
            list.forEach { data ->
                val binding = parent.inflateBinding<LayoutItemOfferFareRuleBinding>(R.layout.layout_item_offer_fare_rule)
                binding.rule = data
                views.add(binding.root)
            }
            return views
        }

        /**
         * Builds one text row per description entry, in list order, and binds only its description
         * field.
         */
        fun createMiniRulesDescription(
            parent: ViewGroup,
            list: List<OfferFareRule.MiniRuleDescription>
        ): List<View> {
            val views = arrayListOf<View>()
            list.forEach { data ->
                val binding = parent.inflateBinding<LayoutItemMiniRulesDescriptionBinding>(R.layout.layout_item_mini_rules_description)
                binding.description = data.description
                views.add(binding.root)
            }
            return views
        }

        /**
         * Builds a titled mini-rule block with its description rows nested inside. isLastIndex is
         * passed straight to the layout binding.
         */
        fun createMiniRulesView(
            parent: ViewGroup,
            data: OfferFareRule.OfferMiniRule,
            isLastIndex: Boolean
        ): View {
            val binding = parent.inflateBinding<LayoutItemMiniRulesBinding>(R.layout.layout_item_mini_rules)
            binding.miniRuleTitle = data.title
            binding.isLastIndex = isLastIndex
            if (binding.miniRuleDescriptionLayout.childCount != 0) {
                binding.miniRuleDescriptionLayout.removeAllViews()
            }
            createMiniRulesDescription(parent, data.descriptionList).forEach {
                binding.miniRuleDescriptionLayout.addView(it)
            }
            return binding.root
        }
    }
}
