/*
 * Renders flight offers as rows of a RecyclerView through a delegate adapter. createViewHolder
 * inflates the offer layout, and bindViewHolder either binds the whole row through
 * OfferViewHolder.bind or, when payloads arrive, redraws only the loan line. bind runs setupOffer,
 * setupAirlineLogos and setupLoan in turn, then sets the click handler. setupOffer chooses between
 * the one-way and the two-way container by flight count and fills them through the per-flight
 * setup methods. Because holders are recycled, each setup method overwrites, clears or re-toggles
 * what a previous offer left in the views.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.search.domain.model.Flight
import airflow.search.domain.model.Offer
import airflow.search.domain.model.OfferType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.configureCheapest
import valnevik.com.airflow.extensions.configureCheapestFastest
import valnevik.com.airflow.extensions.configureFastest
import valnevik.com.airflow.extensions.configureRecommended
import valnevik.com.airflow.extensions.initDrawables
import valnevik.com.airflow.extensions.loadLogo
import valnevik.com.airflow.presentation.ui.model.OfferAdapterModel
import valnevik.com.airflow.utils.toString
import valnevik.com.databinding.LayoutItemAirlineLogoBinding
import valnevik.com.databinding.LayoutItemOfferBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.background
import valnevik.com.util.bold
import valnevik.com.util.size
import valnevik.com.util.spannable
import valnevik.com.util.toColor
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

/**
 * onOfferSelected receives the offer of the row the user taps, after an analytics event has been
 * reported.
 */
class OfferDelegateAdapter(val onOfferSelected: (offer: Offer) -> Unit)
    : DelegateAdapter<OfferAdapterModel, OfferDelegateAdapter.OfferViewHolder>(
    OfferAdapterModel::class.java) {
    override fun bindViewHolder(
        model: OfferAdapterModel,
        viewHolder: OfferDelegateAdapter.OfferViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Any non-empty payload list, whatever it holds, takes the partial path. For example, a
        // change of loanSegmentIndex from 0 to 1 sent with a payload redraws only the monthly
        // price and keeps the bound flights, logos and price.
        payloads.takeIf { it.isNotEmpty() }?.let {
            viewHolder.setupLoan(model.offer.loanOptions, model.loanSegmentIndex)
            return
        }
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): OfferDelegateAdapter.OfferViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, while the parent
        // still supplies layout params.
        val binding = LayoutItemOfferBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return OfferViewHolder(binding)
    }

    inner class OfferViewHolder(val binding: LayoutItemOfferBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: OfferAdapterModel) {
            setupOffer(model.offer)
            setupAirlineLogos(model.offer)
            setupLoan(model.offer.loanOptions, model.loanSegmentIndex)
            // The listener is replaced on every bind, so it always captures the model currently
            // shown rather than one from an earlier use of this holder.
            binding.root.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(it.context, "new_avia_search_result_pressed")
                onOfferSelected.invoke(model.offer)
            }
        }

        /**
         * The container is emptied first so that logos from a recycled row don't pile up.
         */
        fun setupAirlineLogos(offer: Offer) {
            binding.logosContainer?.childCount?.let {
                if (it > 0) {
                    binding.logosContainer.removeAllViews()
                }
            }
            // Codes from all segments of all flights are merged and deduplicated, keeping
            // first-seen order. For example, flights [KC, KC] and [KC, SU] give KC then SU, so two
            // logo views are added.
            offer.flights.map { flight -> flight.segmentAirlineCodeList }
                .flatten()
                .toSet()
                .forEach { item ->
                    LayoutItemAirlineLogoBinding.inflate(LayoutInflater.from(binding.root.context))
                        .also {
                            it.loadLogo(item)
                            binding.logosContainer.addView(it.root)
                        }
                }
        }

        /**
         * Fills the return-leg views. Fewer than one transfer shows the direct-flight label;
         * otherwise the plural resource picks its form by count, so 2 gives the "2 transfers"
         * form.
         */
        fun setupBackFlight(flight: Flight) {
            binding.backCitiesView.text = itemView.context.getString(
                R.string.from_to_label,
                flight.originDepartureLocation.airportCode,
                flight.destinationArrivalLocation.airportCode)
            binding.backTimeView.text = itemView.context.getString(
                R.string.from_to_label,
                flight.originDepartureTimeInfo.timeStr,
                flight.destinationArrivalTimeInfo.timeStr)
            binding.backDurationView.text = itemView.context.getString(
                R.string.string_with_slash, flight.duration.toString(binding.root.context))
            binding.backTransfersView.text = if (flight.totalTransferCount < 1)
                itemView.context.getString(R.string.direct_flight_label)
            else
                itemView.context.resources.getQuantityString(R.plurals.transfers,
                    flight.totalTransferCount,
                    flight.totalTransferCount)
        }

        /**
         * loanSegmentIndex must be a valid index into loanOptions whenever the list is non-empty.
         * Otherwise the lookup throws instead of falling back.
         */
        fun setupLoan(loanOptions: List<Offer.LoanOptions>, loanSegmentIndex: Int) {
            if (loanOptions.isEmpty()) {
                binding.loanContainer.visibility = View.GONE
                return
            }
            // a recycled holder may have hidden the container for an offer without loans
            binding.loanContainer.visibility = View.VISIBLE
            loanOptions[loanSegmentIndex].let { loan ->
                binding.loanTypeLabel.setText(
                    if (loan.percent == 0.0) R.string.installment_label else R.string.loan_label)
                val price = StringUtil.splitAndReturnPrice(loan.annuityAmount)
                // The background and bold spans both target the substring made of the split price
                // followed by ₸, so only that part of the formatted line is highlighted.
                binding.pricePerMonthView.text = itemView.context.getString(R.string.price_per_month_fmt,
                    price, loan.segment).spannable {
                    +background(
                        backgroundColor = R.color.colorAccentDisabled.toColor(itemView.context),
                        textColor = R.color.dark_text_color.toColor(itemView.context),
                        part = "$price₸")
                    +bold("$price₸")
                }
            }
        }

        /**
         * The offer must have at least one flight, because first() throws on an empty list.
         */
        fun setupOffer(offer: Offer) {
            // show indicator views for typed offers, hide them otherwise
            when (offer.offerType) {
                OfferType.OFFER_TYPE_CHEAPEST,
                OfferType.OFFER_TYPE_FASTEST,
                OfferType.OFFER_TYPE_CHEAPEST_FASTEST,
                OfferType.OFFER_TYPE_RECOMMENDED,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST,
                OfferType.OFFER_TYPE_RECOMMENDED_FASTEST,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST_FASTEST -> {
                    // All seven typed offer types show the same six indicator views. Untyped
                    // offers hide them, so a recycled row never keeps a badge.
                    ViewUtils.showViews(
                        binding.topContainer,
                        binding.indicator,
                        binding.indicatorTop,
                        binding.indicatorMiddle,
                        binding.indicatorLoan,
                        binding.indicatorBottom)
                }
                else -> {
                    ViewUtils.hideViews(true,
                        binding.topContainer,
                        binding.indicator,
                        binding.indicatorTop,
                        binding.indicatorMiddle,
                        binding.indicatorLoan,
                        binding.indicatorBottom)
                }
            }
            // The four recommended variants share one styling, so a recommended-cheapest offer
            // looks just like a plain recommended one. Types not listed apply no styling.
            when (offer.offerType) {
                OfferType.OFFER_TYPE_RECOMMENDED,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST,
                OfferType.OFFER_TYPE_RECOMMENDED_FASTEST,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST_FASTEST -> binding.configureRecommended()
                OfferType.OFFER_TYPE_CHEAPEST -> binding.configureCheapest()
                OfferType.OFFER_TYPE_FASTEST -> binding.configureFastest()
                OfferType.OFFER_TYPE_CHEAPEST_FASTEST -> binding.configureCheapestFastest()
                else -> {}
            }
            binding.initDrawables()
            // A single flight uses the one-way layout. With two or more flights, the first fills
            // the outbound row and the last fills the return row, and any flights between them are
            // not shown.
            if (offer.flights.size == 1) {
                ViewUtils.hideView(binding.twoWayContainer, true)
                ViewUtils.showView(binding.oneWayContainer)
                setupOneWayFlight(offer.flights.first())
            } else {
                ViewUtils.hideView(binding.oneWayContainer, true)
                ViewUtils.showView(binding.twoWayContainer)
                setupToFlight(offer.flights.first())
                setupBackFlight(offer.flights.last())
            }
            // The formatted amount has its ₸ sign scaled to 0.8 of the text size.
            binding.priceView.text = offer.price.amount.getPriceString().spannable {
                +size(size = 0.8f, part = "₸")
            }
        }

        /**
         * Uses the same formatting as setupBackFlight, but writes into the one-way container's
         * views.
         */
        fun setupOneWayFlight(flight: Flight) {
            binding.citiesView.text = itemView.context.getString(R.string.from_to_label,
                flight.originDepartureLocation.airportCode,
                flight.destinationArrivalLocation.airportCode)
            binding.timeView.text = itemView.context.getString(
                R.string.from_to_label,
                flight.originDepartureTimeInfo.timeStr,
                flight.destinationArrivalTimeInfo.timeStr)
            binding.durationView.text = itemView.context.getString(
                R.string.string_with_slash, flight.duration.toString(binding.root.context))
            binding.transfersView.text = if (flight.totalTransferCount < 1)
                itemView.context.getString(R.string.direct_flight_label)
            else
                itemView.context.resources.getQuantityString(R.plurals.transfers,
                    flight.totalTransferCount,
                    flight.totalTransferCount)
        }

        /**
         * Outbound counterpart of setupBackFlight, filling the to* views of the two-way container.
         */
        fun setupToFlight(flight: Flight) {
            binding.toCitiesView.text = itemView.context.getString(
                R.string.from_to_label,
                flight.originDepartureLocation.airportCode,
                flight.destinationArrivalLocation.airportCode)
            binding.toTimeView.text = itemView.context.getString(
                R.string.from_to_label,
                flight.originDepartureTimeInfo.timeStr,
                flight.destinationArrivalTimeInfo.timeStr)
            binding.toDurationView.text = itemView.context.getString(
                R.string.string_with_slash, flight.duration.toString(binding.root.context))
            binding.toTransfersView.text = if (flight.totalTransferCount < 1)
                itemView.context.getString(R.string.direct_flight_label)
            else
                itemView.context.resources.getQuantityString(R.plurals.transfers,
                    flight.totalTransferCount,
                    flight.totalTransferCount)
        }
    }
}
