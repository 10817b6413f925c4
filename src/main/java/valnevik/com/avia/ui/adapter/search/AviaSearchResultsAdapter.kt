/*
 * Shows a flight search results list in a RecyclerView that mixes several row kinds: the nearest
 * dates header, flight cards, a horizontal strip of mini filters, a popular country link, a loan
 * term switcher and a banner. ListAdapter diffs each submitted list with
 * AviaSearchResultsDiffCallback. Each item's itemType picks the layout in onCreateViewHolder, and
 * the holder's class then picks the bind method. The payload overload of onBindViewHolder updates
 * only the loan parts of a row, with a loan term string as the payload. The adapter owns the
 * shared miniFiltersPosition map, which lets the filter strip keep its scroll offset after its
 * holder is recycled.
 */
package valnevik.com.avia.ui.adapter.search

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.avia.model.flight.Discount
import valnevik.com.avia.model.flight.FlightDataItem
import valnevik.com.avia.model.search.PopularLocation
import valnevik.com.avia.model.search.response.LoanOption
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultBannerItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultCountryItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultFiltersItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultFlightItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultHeaderItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultLoanItem
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem
import valnevik.com.databinding.LayoutItemAirlineLogoBinding
import valnevik.com.databinding.LayoutItemAviaMiniFiltersBinding
import valnevik.com.databinding.LayoutItemAviaNearestDatesBinding
import valnevik.com.databinding.LayoutItemAviaResultBinding
import valnevik.com.databinding.LayoutItemAviaSearchResultBannerBinding
import valnevik.com.databinding.LayoutItemLoanSwitchBinding
import valnevik.com.databinding.LayoutItemShowBestPriceBinding
import valnevik.com.databinding.LayoutItemTariffBinding
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.getDrawable
import valnevik.com.util.getLinearLayoutManager
import valnevik.com.util.hide
import valnevik.com.util.inflateBinding
import valnevik.com.util.normalizeHex
import valnevik.com.util.setBackgroundTint
import valnevik.com.util.bold
import valnevik.com.util.spannable
import valnevik.com.util.strikethrough

import com.valnevik.R
import com.squareup.picasso.Picasso

/**
 * Each function parameter is a callback that the rows invoke on user actions. oneWay is fixed for
 * the adapter's whole life and makes every flight card show either the one-way block or the
 * outbound and return blocks.
 */
class AviaSearchResultsAdapter(
    private val flightListener: (FlightDataItem) -> Unit,
    private val nearestDatesListener: () -> Unit,
    private val filterListener: (CheckBoxFilterItem, Boolean) -> Unit,
    private val priceSubscriptionListener: () -> Unit,
    private val infoIconClickListener: (String?) -> Unit,
    private val onPromoClicked: (Discount.Details) -> Unit,
    private val onShowBestPricesClicked: (PopularLocation) -> Unit,
    private val onLoanOptionSelected: (key: String) -> Unit,
    private val oneWay: Boolean
) : ListAdapter<AviaSearchResultItem, RecyclerView.ViewHolder>(
    AviaSearchResultsDiffCallback()
) {

    /**
     * Maps the adapter position of a filters row to the first visible index of its inner
     * horizontal list. FiltersViewHolder writes it in saveScrollPosition when the holder is
     * recycled and reads it in restoreScrollPosition on the next bind.
     */
    private val miniFiltersPosition = SparseIntArray()

    override fun getItemViewType(position: Int): Int {
        // The item's own itemType is returned unchanged, so every item class must report one of
        // the values 0 to 5 that onCreateViewHolder handles. Any other value makes
        // onCreateViewHolder throw.
        return getItem(position).itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by the holder's class, and the item is then cast to the class
        // expected for that holder. An item whose itemType does not match its class fails here
        // with a ClassCastException.
        when (holder) {
            is FlightViewHolder -> {
                val item = getItem(position) as AviaSearchResultFlightItem
                holder.bindFlight(item, flightListener, infoIconClickListener)
            }
            is NearestDatesViewHolder -> {
                val item = getItem(position) as AviaSearchResultHeaderItem
                holder.bindNearestDatesItem(
                    item.showCalendarButton,
                    item.hasLowerPrice,
                    nearestDatesListener,
                    priceSubscriptionListener
                )
            }
            is FiltersViewHolder -> {
                val item = getItem(position) as AviaSearchResultFiltersItem
                holder.bindFilters(item.items)
                // The scroll offset is restored after the new items are set, so that the inner
                // list scrolls within the current data.
                holder.restoreScrollPosition()
            }
            is ShowCountryPricesViewHolder -> {
                val item = getItem(position) as AviaSearchResultCountryItem
                holder.bindPopularCountry(item.popularLocation)
            }
            is LoanSwitchViewHolder -> {
                val item = getItem(position) as AviaSearchResultLoanItem
                holder.bindLoadSwitcher(item)
            }
            is BannerViewHolder -> {
                val item = getItem(position) as AviaSearchResultBannerItem
                holder.bindBanner(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The numbers here must agree with the itemType values of the item classes: 0 is the
        // nearest dates header, 1 a flight, 2 the filters strip, 3 a popular country, 4 the loan
        // switch and 5 a banner.
        return when (viewType) {
            0 -> {
                val binding =
                    DataBindingUtil.inflate<LayoutItemAviaNearestDatesBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_item_avia_nearest_dates, parent, false
                    )
                NearestDatesViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<LayoutItemAviaResultBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_avia_result, parent, false
                )
                FlightViewHolder(binding)
            }
            2 -> {
                val binding = parent.inflateBinding<LayoutItemAviaMiniFiltersBinding>(
                    R.layout.layout_item_avia_mini_filters)
                FiltersViewHolder(binding)
            }
            3 -> {
                val binding = parent.inflateBinding<LayoutItemShowBestPriceBinding>(
                        R.layout.layout_item_show_best_price
                )
                ShowCountryPricesViewHolder(binding)
            }
            4 -> {
                val binding = parent.inflateBinding<LayoutItemLoanSwitchBinding>(
                        R.layout.layout_item_loan_switch
                )
                LoanSwitchViewHolder(binding)
            }
            5 -> {
                val binding = parent.inflateBinding<LayoutItemAviaSearchResultBannerBinding>(
                        R.layout.layout_item_avia_search_result_banner
                )
                BannerViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    /**
     * Only filter strips record state before recycling. Saving happens before super so that the
     * holder still refers to its old position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is FiltersViewHolder -> {
                holder.saveScrollPosition()
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * An empty payload list means a full rebind. Otherwise only the first payload is used, and it
     * must be a String holding a loan term, or the cast throws. Holders other than flights and
     * loan switches ignore payload updates and keep their current content.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder) {
                is FlightViewHolder -> {
                    val item = getItem(position) as AviaSearchResultFlightItem
                    // Refreshes only the monthly payment line of the card for the chosen term.
                    // Nothing else on the card is rebound.
                    payloads.firstOrNull()?.let { holder.setupLoan(item.flightDataItem.loanOptions, it as String) }
                }
                is LoanSwitchViewHolder -> {
                    val item = getItem(position) as AviaSearchResultLoanItem
                    payloads.firstOrNull()?.let {
                        holder.bindSelectedSegment(item, it as String)
                    }
                }
            }
        }
    }

    /**
     * Binds the header above the results. The header shows a label, a calendar entry, a subscribe
     * action and an animated "cheaper" badge.
     */
    inner class NearestDatesViewHolder(private val nearestDateBinding: LayoutItemAviaNearestDatesBinding) :
        RecyclerView.ViewHolder(nearestDateBinding.root) {

        /**
         * Assigned only on binds where hasLowerPrice is true, so code that can run before such a
         * bind must not read it.
         */
        private lateinit var cheaperAnimation: AnimationDrawable

        fun bindNearestDatesItem(
            showCalendarButton: Boolean,
            hasLowerPrice: Boolean,
            listener: () -> Unit,
            subscribeListener: () -> Unit
        ) {
            nearestDateBinding.nearestDatesLabel
                .setText(
                    if (hasLowerPrice) R.string.nearest_dates_lower_prices_label
                    else R.string.nearest_dates_price_label
                )

            // With showCalendarButton false the whole header row is hidden, not only the button.
            if (!showCalendarButton) {
                ViewUtils.hideView(nearestDateBinding.root, true)
            } else {
                ViewUtils.showView(nearestDateBinding.root)
            }

            nearestDateBinding.nearestDatesView.setOnClickListener { listener() }
            nearestDateBinding.subscribeView.setOnClickListener { subscribeListener() }

            // The drawable set by setBackgroundResource is cast to AnimationDrawable, so
            // cheaper_animation must be an animation-list resource or this line throws.
            if (hasLowerPrice) {
                with(nearestDateBinding.cheaperView) {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.cheaper_animation)
                    cheaperAnimation = background as AnimationDrawable
                    cheaperAnimation.start()
                }
            } else {
                (nearestDateBinding.cheaperView.background as? AnimationDrawable)?.stop()
                nearestDateBinding.cheaperView.visibility = View.GONE
            }

        }
    }

    /**
     * Binds one flight card: the badge and indicator stripe, the route, times and transfers for
     * one or both directions, the price with or without a promo, the airline logos, the tariff
     * icons and an optional monthly loan line.
     */
    inner class FlightViewHolder(private val binding: LayoutItemAviaResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the inflated layout so that every bind can undo the custom text
         * colour a partner offer may have set on a recycled holder.
         */
        private val defaultTopLabelColors = binding.topLabel.textColors

        fun bindFlight(
            flightItem: AviaSearchResultFlightItem,
            listener: (FlightDataItem) -> Unit,
            iconClickListener: (String?) -> Unit
        ) {
            val flightDataItem = flightItem.flightDataItem

            //show or hide top label & indicators
            if (flightDataItem.isCheapest() || flightDataItem.isFastest() ||
                flightDataItem.isPartner()
            ) {
                ViewUtils.showViews(
                    binding.topContainer, binding.indicator, binding.indicatorTop,
                    binding.indicatorMiddle, binding.indicatorLoan, binding.indicatorBottom
                )
            } else {
                ViewUtils.hideViews(
                    true, binding.topContainer, binding.indicator, binding.indicatorTop,
                    binding.indicatorMiddle, binding.indicatorLoan, binding.indicatorBottom
                )
            }

            // Each bind assigns newly looked-up drawables to the separator lines and circles, so
            // these views are reset to the default resources on every bind.
            binding.horizontalDashedLineTop.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.dashed_line)
            binding.horizontalDashedLineBottom.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.dashed_line)
            binding.horizontalDashedLineLoan.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.dashed_line)
            binding.horizontalDashedLineOneWay.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.dashed_line)
            binding.verticalDashedLine.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.vertical_dashed_line)
            binding.leftCircle.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.circle)
            binding.rightCircle.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.circle)

            // The colour is reset before the badge logic runs. Only the partner branch sets a
            // colour again, so other badges always use the layout's default colour.
            binding.topLabel.setTextColor(defaultTopLabelColors)

            // Runs before the when below. For a promo flight with no badge flag this call alone
            // fills topLabel, because no branch of the when matches and none overwrites it.
            setupScatTopLabel(flightDataItem)

            // Branch order gives the priority when several flags hold: partner, then best, then
            // cheapest, then fastest. For example, a flight that is both cheapest and fastest gets
            // the cheapest styling.
            when {
                flightDataItem.isPartner() -> {
                    with(binding.topLabel) {
                        // The server's tag text is preferred. The generic partner label is used
                        // only when topOfferInfo or its tagText is null.
                        text = flightDataItem.topOfferInfo?.tagText
                            ?: itemView.context.getText(R.string.partner_label)
                        background = getDrawable(R.drawable.best_label_bg)

                        // Both hex colours go through normalizeHex and then Color.parseColor.
                        // parseColor throws IllegalArgumentException on a string it cannot parse,
                        // which would fail the whole bind.
                        flightDataItem.topOfferInfo?.let { topOfferInfo ->
                            setTextColor(Color.parseColor(topOfferInfo.textColorHex.normalizeHex()))
                            setBackgroundTint(Color.parseColor(topOfferInfo.backgroundColorHex.normalizeHex()))
                        }

                    }

                    with(binding) {
                        indicator.background = getDrawable(R.drawable.best_indicator)
                        indicatorTop.background = getDrawable(R.drawable.best_indicator_top)
                        indicatorMiddle.background = getDrawable(R.drawable.best_indicator)
                        indicatorLoan.background = getDrawable(R.drawable.best_indicator)
                        indicatorBottom.background = getDrawable(R.drawable.best_indicator_bottom)
                    }

                    // The same background colour as the label is tinted onto all five indicator
                    // strips, so the stripe matches the partner badge.
                    flightDataItem.topOfferInfo?.let { topOfferInfo ->
                        listOf(
                            binding.indicator,
                            binding.indicatorTop,
                            binding.indicatorMiddle,
                            binding.indicatorLoan,
                            binding.indicatorBottom
                        ).forEach {
                            it.setBackgroundTint(Color.parseColor(topOfferInfo.backgroundColorHex.normalizeHex()))
                        }
                    }
                }
                flightDataItem.isBest() -> {
                    binding.topLabel.setText(R.string.best_label)
                    binding.topLabel.background = getDrawable(R.drawable.best_label_bg)
                    binding.indicator.background = getDrawable(R.drawable.best_indicator)
                    binding.indicatorTop.background = getDrawable(R.drawable.best_indicator_top)
                    binding.indicatorLoan.background = getDrawable(R.drawable.best_indicator)
                    binding.indicatorMiddle.background = getDrawable(R.drawable.best_indicator)
                    binding.indicatorBottom.background =
                        getDrawable(R.drawable.best_indicator_bottom)
                }
                flightDataItem.isCheapest() -> {
                    binding.topLabel.setText(R.string.cheapest_label)
                    binding.topLabel.background = getDrawable(R.drawable.cheapest_label_bg)
                    binding.indicator.background = getDrawable(R.drawable.cheapest_indicator)
                    binding.indicatorTop.background = getDrawable(R.drawable.cheapest_indicator_top)
                    binding.indicatorLoan.background = getDrawable(R.drawable.cheapest_indicator)
                    binding.indicatorMiddle.background = getDrawable(R.drawable.cheapest_indicator)
                    binding.indicatorBottom.background =
                        getDrawable(R.drawable.cheapest_indicator_bottom)
                }
                flightDataItem.isFastest() -> {
                    binding.topLabel.setText(R.string.fastest_label)
                    binding.topLabel.background = getDrawable(R.drawable.fastest_label_bg)
                    binding.indicator.background = getDrawable(R.drawable.fastest_indicator)
                    binding.indicatorTop.background = getDrawable(R.drawable.fastest_indicator_top)
                    binding.indicatorLoan.background = getDrawable(R.drawable.fastest_indicator)
                    binding.indicatorMiddle.background = getDrawable(R.drawable.fastest_indicator)
                    binding.indicatorBottom.background =
                        getDrawable(R.drawable.fastest_indicator_bottom)
                }
            }

            //set cities and time
            if (oneWay) {

                ViewUtils.hideView(binding.twoWayContainer, true)
                ViewUtils.showView(binding.oneWayContainer)

                binding.citiesView.text = itemView.context.getString(
                    R.string.from_to_label,
                    flightDataItem.airportDepartureCode,
                    flightDataItem.airportArriveCode
                )

                binding.timeView.text = itemView.context.getString(
                    R.string.from_to_label,
                    flightDataItem.timeDepartureStr,
                    flightDataItem.timeArriveStr
                )

                binding.durationView.text = itemView.context.getString(
                    R.string.string_with_slash,
                    flightDataItem.flightDurationStr
                )

                // Counts below 1, including negative values, are shown as a direct flight.
                // Otherwise the count both selects the plural form and fills the format, so 2
                // gives the "transfers" plural for 2 with 2 inserted.
                val transfers = if (flightDataItem.transferCountTo < 1) {
                    itemView.context.getString(R.string.direct_flight_label)
                } else {
                    itemView.context.resources.getQuantityString(
                        R.plurals.transfers,
                        flightDataItem.transferCountTo,
                        flightDataItem.transferCountTo
                    )
                }

                binding.transfersView.text = transfers

            } else {

                // In round-trip mode the outbound block uses the same fields as the one-way block.
                // The return block swaps the airport codes and uses the round-trip times and
                // duration.
                ViewUtils.hideView(binding.oneWayContainer, true)
                ViewUtils.showView(binding.twoWayContainer)

                binding.toCitiesView.text = itemView.context.getString(
                    R.string.from_to_label,
                    flightDataItem.airportDepartureCode,
                    flightDataItem.airportArriveCode
                )

                binding.toTimeView.text = itemView.context.getString(
                    R.string.from_to_label,
                    flightDataItem.timeDepartureStr,
                    flightDataItem.timeArriveStr
                )

                binding.toDurationView.text = itemView.context.getString(
                    R.string.string_with_slash,
                    flightDataItem.flightDurationStr
                )

                val transfersTo = if (flightDataItem.transferCountTo < 1) {
                    itemView.context.getString(R.string.direct_flight_label)
                } else {
                    itemView.context.resources.getQuantityString(
                        R.plurals.transfers,
                        flightDataItem.transferCountTo,
                        flightDataItem.transferCountTo
                    )
                }

                binding.toTransfersView.text = transfersTo

                //back values
                binding.backCitiesView.text = itemView.context.getString(
                    R.string.from_to_label,
                    flightDataItem.airportArriveCode,
                    flightDataItem.airportDepartureCode
                )

                binding.backTimeView.text = itemView.context.getString(
                    R.string.from_to_label,
                    flightDataItem.roundTripDepartureTimeStr,
                    flightDataItem.roundTripArriveTimeStr
                )

                binding.backDurationView.text = itemView.context.getString(
                    R.string.string_with_slash,
                    flightDataItem.roundtripDuration
                )

                // Same rule as the outbound count, applied to transferCountBack.
                val transfersBack = if (flightDataItem.transferCountBack < 1) {
                    itemView.context.getString(R.string.direct_flight_label)
                } else {
                    itemView.context.resources.getQuantityString(
                        R.plurals.transfers,
                        flightDataItem.transferCountBack,
                        flightDataItem.transferCountBack
                    )
                }

                binding.backTransfersView.text = transfersBack
            }

            //set price and from label
            flightDataItem.promo?.let {
                binding.priceContainer.visibility = View.GONE
                binding.discountPriceContainer.visibility = View.VISIBLE

                // The initial amount is converted to Double and then truncated to Int, so any
                // fraction is dropped, not rounded. For example 12500.75 becomes "12500" before it
                // is split for display, and the currency sign is then appended after a space.
                val initialPrice = StringUtil.splitAndReturnPrice(it.initialAmount.toDouble().toInt().toString()) +
                    " " + itemView.context.getString(R.string.currency_sign)

                val oldPriceSpannable = SpannableString(initialPrice)

                binding.oldPriceView.text = spannable(oldPriceSpannable) {
                    +strikethrough(oldPriceSpannable)
                }

                binding.discountPriceView.text = flightDataItem.formattedPrice

                // The "from" label marks that other fares exist. It follows isFareFamilies in both
                // price layouts.
                binding.discountFromLabel.visibility = if (flightDataItem.isFareFamilies) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: run {
                binding.priceContainer.visibility = View.VISIBLE
                binding.discountPriceContainer.visibility = View.GONE

                binding.priceView.text = flightDataItem.formattedPrice

                binding.fromLabel.visibility = if (flightDataItem.isFareFamilies) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            //set more time "+"
            binding.moreTimeView.visibility = if (flightDataItem.hasMoreTime()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            //add icons to logoContainer
            setupAirlineLogos(flightDataItem)

            //add icons to tariffContainer
            setupTariffs(flightDataItem, iconClickListener)

            //add loan type/price from selectedLoan
            if (flightItem.selectedLoan != null) {
                if (flightDataItem.loanOptions?.isNotEmpty() == true) {
                    setupLoan(flightDataItem.loanOptions, flightItem.selectedLoan)
                } else {
                    binding.loanContainer.hide()
                }
            } else {
                binding.loanContainer.hide()
            }

            // The whole card reports the flight itself, not its position, to the click callback.
            binding.root.setOnClickListener { listener(flightDataItem) }
        }

        /**
         * The !! means a missing resource id fails at once with a NullPointerException instead of
         * binding a null drawable.
         */
        fun getDrawable(id: Int): Drawable {
            return ContextCompat.getDrawable(itemView.context, id)!!
        }

        /**
         * Inflates a single tariff icon with no parent, so the caller must add the returned view
         * to a container. The tag string is stored on the image and handed back to the listener on
         * click, which lets one listener tell the icons apart.
         */
        fun getViewForTariff(
            drawableId: Int,
            tag: String,
            listener: (String?) -> Unit
        ): View {
            val tariffBinding = DataBindingUtil.inflate<LayoutItemTariffBinding>(
                LayoutInflater.from(itemView.context),
                R.layout.layout_item_tariff, null, false
            )

            tariffBinding.tariffImage.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context, drawableId
                )
            )
            tariffBinding.tariffImage.tag = tag
            tariffBinding.tariffImage.setOnClickListener { listener(it.tag as String?) }

            return tariffBinding.root
        }

        /**
         * The container is cleared first because holders are reused. The logos then follow the
         * iteration order of the airlineLogos map values. Picasso loads each image into its view
         * asynchronously.
         */
        fun setupAirlineLogos(item: FlightDataItem) {
            binding.logosContainer.removeAllViews()
            item.airlineLogos.values.forEach { logo ->
                val airlineLogoBinding = DataBindingUtil.inflate<LayoutItemAirlineLogoBinding>(
                    LayoutInflater.from(itemView.context),
                    R.layout.layout_item_airline_logo, null, false
                )
                Picasso.get().load(logo).into(airlineLogoBinding.logoView)

                binding.logosContainer.addView(airlineLogoBinding.root)
            }
        }

        /**
         * Visibility follows hasTariff() alone, independent of how many icons the checks below
         * add. The icons are appended in this fixed order, after the container has been cleared of
         * the previous flight's icons.
         */
        fun setupTariffs(item: FlightDataItem, listener: (String?) -> Unit) {
            binding.infoContainer.removeAllViews()
            binding.infoContainer.visibility =
                if (item.hasTariff()) View.VISIBLE else View.GONE

            if (item.hasIncreasedBonus) {
                binding.infoContainer.addView(
                    getViewForTariff(
                        R.drawable.ic_discount_20,
                        "has_increased_bonus", listener
                    )
                )
            }
            // The discount icon does not go through getViewForTariff. It has no tag and reports
            // the discount details to onPromoClicked instead of to the tariff listener.
            item.discount?.let { discount ->
                val moreDiscountsBinding = itemView.context.inflateBinding<LayoutItemTariffBinding>(
                    R.layout.layout_item_tariff
                )
                moreDiscountsBinding.tariffImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_promo
                    )
                )
                moreDiscountsBinding.root.setOnClickListener { onPromoClicked(discount.details) }

                binding.infoContainer.addView(moreDiscountsBinding.root)
            }
            if (item.isYouth) {
                binding.infoContainer.addView(getViewForTariff(R.drawable.ic_youth, "youth_tariff", listener))
            }
            if (item.isNonRefundable) {
                binding.infoContainer.addView(getViewForTariff(R.drawable.ic_non_refundable, "non_refundable", listener))
            }
            // A flight without luggage shows either the fare-with-luggage icon, when such a fare
            // may exist, or the no-luggage icon, never both.
            if (item.hasNotLuggage()) {
                if (item.potentiallyHasBaggageFare) {
                    binding.infoContainer.addView(
                        getViewForTariff(
                            R.drawable.ic_fare_luggage,
                            "has_tariff_with_luggage", listener
                        )
                    )
                } else {
                    binding.infoContainer.addView(getViewForTariff(R.drawable.ic_non_luggage, "no_luggage", listener))
                }
            }
            if (item.hasLuggageInAllSegments()) {
                binding.infoContainer.addView(getViewForTariff(R.drawable.ic_has_luggage, "has_luggage", listener))
            }
            if (item.isSkypicker()) {
                binding.infoContainer.addView(getViewForTariff(R.drawable.ic_avia_lowcost, "low_cost", listener))
            }
            if (item.isFareFamilies) {
                binding.infoContainer.addView(getViewForTariff(R.drawable.ic_fare_families, "other_fares_available", listener))
            }
        }

        /**
         * Looks for the option whose term string equals the selected term. If none matches,
         * nothing is changed, so the container keeps whatever visibility it had before.
         */
        fun setupLoan(loanOptions: List<LoanOption>, selectedLoan: String) {
            loanOptions.find { it.term == selectedLoan }?.let { loanOption ->
                binding.loanContainer.visibility = View.VISIBLE
                binding.loanTypeLabel.setText(
                    if (loanOption.interestRate == "0") R.string.installment_label
                    else R.string.loan_label
                )

                // The term is converted with toInt, so it must be an integer string, or a
                // NumberFormatException is thrown. The formatted amount is bolded inside the month
                // sentence by passing the same string to bold.
                val pricePerMonth = StringUtil.splitAndReturnPrice(loanOption.annuityPaymentAmount)
                val pricePerMonthString = itemView.context.getString(
                    R.string.price_per_month_fmt, pricePerMonth, loanOption.term.toInt()
                )
                binding.pricePerMonthView.text = spannable(pricePerMonthString) {
                    +bold(pricePerMonth)
                }
            }
        }

        /**
         * When a badge flag is also set, the promo value goes into the separate topLabelScat view
         * beside the badge. When no flag is set, the promo value takes over topLabel itself with a
         * bordered background, and the top container is made visible.
         */
        fun setupScatTopLabel(item: FlightDataItem) {
            if (item.promo != null) {
                binding.topContainer.let {
                    if (item.isPartner() || item.isBest() || item.isCheapest() || item.isFastest()) {
                        binding.topLabelScat.let { scatLabelView ->
                            scatLabelView.visibility = View.VISIBLE
                            // A value containing "%" is shown as is, for example "10%". Any other
                            // value gets the currency sign after a space, so "500" becomes "500"
                            // followed by the sign.
                            scatLabelView.text = if (item.promo.value.contains("%")) {
                                item.promo.value
                            } else {
                                item.promo.value + " " +
                                        scatLabelView.context.getString(R.string.currency_sign)
                            }
                            scatLabelView.background =
                                scatLabelView.getDrawable(R.drawable.ic_scat_discount_indicator)
                        }
                    } else {
                        it.visibility = View.VISIBLE
                        binding.topLabelScat.visibility = View.GONE
                        binding.topLabel.let { topLabelView ->
                            topLabelView.text = if (item.promo.value.contains("%")) {
                                item.promo.value
                            } else {
                                item.promo.value + " " +
                                        topLabelView.context.getString(R.string.currency_sign)
                            }
                            topLabelView.background =
                                topLabelView.getDrawable(R.drawable.ic_scat_discount_indicator_bordered)
                        }
                    }
                }
            } else {
                binding.topLabelScat.visibility = View.GONE
            }
        }
    }

    /**
     * Hosts the horizontal strip of checkbox filters and keeps its scroll offset in the adapter's
     * miniFiltersPosition across recycling.
     */
    inner class FiltersViewHolder(val binding: LayoutItemAviaMiniFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One inner adapter is created per holder and reused on every bind. Filter clicks go
         * straight to the outer filterListener.
         */
        val filtersAdapter = AviaMiniFiltersAdapter(onFilterClicked = filterListener)

        init {
            // The adapter and the layout animation are set once when the holder is created, not on
            // each bind.
            with(binding.miniFiltersRecycler) {
                adapter = filtersAdapter
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_slide_right
                )
            }
        }

        fun bindFilters(items: List<CheckBoxFilterItem>) {
            filtersAdapter.setItems(items)
        }

        fun restoreScrollPosition() {
            // Positions never saved default to 0, and 0 is not restored. A saved -1, which
            // findFirstVisibleItemPosition returns when nothing is visible, is skipped by the same
            // check.
            val scrollPosition = miniFiltersPosition[adapterPosition, 0]
            if (scrollPosition > 0) {
                binding.miniFiltersRecycler.getLinearLayoutManager()
                    .scrollToPosition(scrollPosition)
            }
        }

        /**
         * The saved value is keyed by the outer adapter position, so it is restored to whichever
         * filters row later binds at that position.
         */
        fun saveScrollPosition() {
            miniFiltersPosition.put(
                adapterPosition,
                binding.miniFiltersRecycler.getLinearLayoutManager()
                    .findFirstVisibleItemPosition()
            )
        }
    }

    /**
     * Binds the popular location row. A tap passes the bound PopularLocation to
     * onShowBestPricesClicked.
     */
    inner class ShowCountryPricesViewHolder(val binding: LayoutItemShowBestPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPopularCountry(popularLocation: PopularLocation) {
            binding.labelView.text = popularLocation.label
            binding.root.setOnClickListener {
                onShowBestPricesClicked(popularLocation)
            }
        }
    }

    /**
     * Shows the loan terms as segments. It maps the tapped segment back to its term key and marks
     * the selected term.
     */
    inner class LoanSwitchViewHolder(val binding: LayoutItemLoanSwitchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindLoadSwitcher(loanItem: AviaSearchResultLoanItem) {
            binding.loanControlView.also { controlView ->
                controlView.setSegmentTextList(loanItem.loanSegments.map {
                    itemView.context.getString(
                        R.string.loan_month_fmt,
                        it
                    )
                })
                // The tapped position indexes loanSegments, so the callback receives the raw term,
                // not the displayed text.
                controlView.setOnSegmentSelected { position ->
                    onLoanOptionSelected(loanItem.loanSegments[position])
                }

                // Устанавливаем активную позицию после отрисовки
                Handler().postDelayed({
                    // Selection waits 100 ms and does not animate. If selectedSegment is not in
                    // loanSegments, indexOf returns -1 and that value is passed on unchanged.
                    controlView.selectPosition(loanItem.loanSegments.indexOf(loanItem.selectedSegment), false)
                }, 100L)
            }
        }

        /**
         * Used by the payload path when the chosen term changes. It animates the move, unlike the
         * delayed selection on a full bind.
         */
        fun bindSelectedSegment(loanItem: AviaSearchResultLoanItem, selectedSegment: String) {
            binding.loanControlView.selectPosition(
                loanItem.loanSegments.indexOf(selectedSegment), true
            )
        }
    }

    /**
     * Shows a banner whose image resource and click action both come from the item.
     */
    inner class BannerViewHolder(val binding: LayoutItemAviaSearchResultBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindBanner(bannerItem: AviaSearchResultBannerItem) {
            binding.bannerView.also { bannerView ->
                bannerView.setImageDrawable(ContextCompat.getDrawable(itemView.context, bannerItem.backgroundRes))
            }

            // The click runs the item's own action, so the adapter needs no callback for banners.
            binding.bannerView.setOnClickListener { bannerItem.action() }
        }
    }
}
