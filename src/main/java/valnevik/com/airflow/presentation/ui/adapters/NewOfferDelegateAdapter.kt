/*
 * Renders a flight offer card in a delegate-based RecyclerView list and reports taps on it through
 * a callback. The adapter inflates one ItemOfferBinding per holder, and every bind runs
 * setupOffer, which fills in the seats, price, promo, offer-type badge and baggage, then rebuilds
 * the flight rows. setupFlights inflates one row per Flight, using configureFlightDuration for the
 * duration and stops text and filling a logo strip with airline logos loaded through Picasso. Rows
 * are built again on each bind and the old ones are removed first, so a recycled holder never
 * keeps the previous offer's rows.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.search.domain.model.Flight
import airflow.search.domain.model.Offer
import airflow.search.domain.model.OfferType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.presentation.ui.model.OfferItemAdapterModel
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemOfferBinding
import valnevik.com.databinding.LayoutAirlineLogoBinding
import valnevik.com.databinding.LayoutAirlinesCountBinding
import valnevik.com.databinding.LayoutFlightItemBinding
import valnevik.com.util.margin
import valnevik.com.util.spannable
import valnevik.com.util.strikethrough
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.squareup.picasso.Picasso
import com.galnemex.extensionkit.getPriceString

/**
 * Each card tap passes the bound Offer to onOfferSelected, and the adapter handles only items of
 * type OfferItemAdapterModel.
 */
class NewOfferDelegateAdapter(
    val onOfferSelected: (Offer) -> Unit
) : DelegateAdapter<OfferItemAdapterModel, NewOfferDelegateAdapter.OfferViewHolder>(OfferItemAdapterModel::class.java) {

    /**
     * Payloads are ignored here, so every bind, partial or not, redraws the whole card through
     * bind.
     */
    override fun bindViewHolder(
        model: OfferItemAdapterModel,
        viewHolder: OfferViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model = model)
    }

    override fun createViewHolder(parent: ViewGroup): OfferViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's root itself.
        val binding = ItemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    /**
     * Declared inner so the holder can reach the adapter's onOfferSelected callback.
     */
    inner class OfferViewHolder(val binding: ItemOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is the card's context, used for all string, color and inflation lookups in the
         * holder.
         */
        val context = binding.root.context

        fun bind(model: OfferItemAdapterModel) {
            setupOffer(model.offer)
            // The listener is set again on each bind so that it captures the current model; a
            // recycled holder would otherwise report the offer it showed before.
            binding.offerContainer.setOnClickListener {
                onOfferSelected.invoke(model.offer)
            }
        }

        fun configureFlightDuration(flight: Flight): String {
            // Stops are the segment count minus one: one segment shows the direct text, two show
            // the one-stop text, and three call flight_stops_fmt with 2.
            val stops = when (flight.segments.size) {
                1 -> context.getString(R.string.direct_flight)
                2 -> context.getString(R.string.one_stop_filter)
                else -> context.getString(R.string.flight_stops_fmt, flight.segments.size - 1)
            }

            // The day-aware format is used only when days is non-zero, e.g. 1 day 2 h 5 min, while
            // 0 days 3 h 40 min takes the hours-and-minutes format. The result looks like
            // "<duration> / <stops>".
            val durationStr = if (flight.duration.days != 0) {
                context.getString(
                    R.string.flight_duration_with_day_fmt,
                    flight.duration.days,
                    flight.duration.hours,
                    flight.duration.minutes
                )
            } else {
                context.getString(
                    R.string.flight_duration_without_day_fmt,
                    flight.duration.hours,
                    flight.duration.minutes
                )
            }
            return "$durationStr / $stops"
        }

        /**
         * Returns detached row views in the same order as flights. The caller adds them to
         * flightsContainer, and an empty list leaves the container empty.
         */
        fun setupFlights(flights: List<Flight>): List<View> {
            val flightsView = mutableListOf<View>()
            flights.forEach { flight ->
                val flightView = LayoutFlightItemBinding.inflate(LayoutInflater.from(context))
                flightView.departureLocation.text = flight.originDepartureLocation.airportCode
                flightView.departureTime.text = flight.originDepartureTimeInfo.timeStr
                flightView.arrivalLocation.text = flight.destinationArrivalLocation.airportCode
                flightView.arrivalTime.text = flight.destinationArrivalTimeInfo.timeStr
                flightView.flightDuration.text = configureFlightDuration(flight)
                val airlinesContainer = flightView.logosContainer
                // Clears the logo strip before filling it, so each row holds only the logos added
                // below.
                if (airlinesContainer.childCount != 0) {
                    flightView.logosContainer.removeAllViews()
                }
                // More than two airlines: show a "+N" counter and only the first airline's logo
                if (flight.segmentAirlineCodeList.size > 2) {
                    val countOfAirlines = LayoutAirlinesCountBinding.inflate(
                        LayoutInflater.from(airlinesContainer.context)
                    )
                    // The counter shows lastIndex, which is the code count minus one. With four
                    // airline codes it shows "+3" next to the first airline's logo.
                    countOfAirlines.countTextView.text = "+" + flight.segmentAirlineCodeList.lastIndex
                    airlinesContainer.addView(countOfAirlines.root)
                    val firstAirline = LayoutAirlineLogoBinding.inflate(
                        LayoutInflater.from(airlinesContainer.context)
                    )
                    // The logo image name is built from the airline code, and Picasso loads it
                    // into the ImageView asynchronously.
                    Picasso.get()
                        .load("https://travel-media.example/media/images/logo/mini_logo/${flight.segmentAirlineCodeList.first()}-2x.png")
                        .into(firstAirline.airlineLogo)
                    airlinesContainer.addView(firstAirline.root)
                }
                else {
                    // With two codes or fewer, every code gets its own logo, in list order, and an
                    // empty list adds none.
                    flight.segmentAirlineCodeList.forEach {
                        val airlineLogo = LayoutAirlineLogoBinding.inflate(LayoutInflater.from(context))
                        Picasso.get()
                            .load("https://travel-media.example/media/images/logo/mini_logo/$it-2x.png")
                            .into(airlineLogo.airlineLogo)
                        airlinesContainer.addView(airlineLogo.root)
                    }
                }
                flightsView.add(flightView.root)
            }
            return flightsView
        }

        fun setupOffer(offer: Offer) {
            // Only these types show the badge. Any other type, or a null type, hides it.
            val offerTypeToShow = listOf(
                OfferType.OFFER_TYPE_CHEAPEST,
                OfferType.OFFER_TYPE_FASTEST,
                OfferType.OFFER_TYPE_CHEAPEST_FASTEST,
                OfferType.OFFER_TYPE_RECOMMENDED,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST,
                OfferType.OFFER_TYPE_RECOMMENDED_FASTEST,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST_FASTEST
            )
            binding.seatsLeftText.text =
                context.getString(R.string.seats_left_fmt, offer.seatsLeft)
            // Visibility is set here before the promo block because that block reads
            // offerType.isVisible to choose the promo background.
            binding.offerType.isGone = !offerTypeToShow.contains(offer.offerType)
            // Without a visible badge the flights get a 4 top margin, and with one the margin is
            // 0. It is set on both paths because recycled views keep their old margin.
            if (!offerTypeToShow.contains(offer.offerType)) {
                binding.flightsContainer.margin(top = 4f)
            } else {
                binding.flightsContainer.margin(top = 0f)
            }
            binding.promoText.isGone = offer.promo == null //TODO Nullability
            binding.initialOfferPrice.isGone =
                offer.promo == null //TODO Nullability
            // Promo text and the struck-through original price are filled only when a promo
            // exists, and the two isGone lines above hide both views otherwise.
            if (offer.promo != null) {
                offer.promo?.let {
                    binding.promoText.text = it.title
                    if (binding.offerType.isVisible) {
                        binding.promoText.setBackgroundResource(R.drawable.border_card_promo_with_offer_type)
                    } else {
                        binding.promoText.setBackgroundResource(R.drawable.border_card_promo)
                    }
                }
                // A present promo must carry a non-null initialPrice, since the !! throws
                // otherwise.
                val origPrice = offer.promo?.initialPrice!!.getPriceString()
                offer.promo?.let {
                    binding.initialOfferPrice.text =
                        spannable(origPrice) {
                            +strikethrough(origPrice)
                        }
                }
            }
            binding.finalOfferPrice.text = offer.price.amount.getPriceString()
            // The badge label and background depend on the type and on whether a promo exists, so
            // badge and promo shapes match. Types outside this list, and null, set nothing, but
            // the badge is already hidden for them.
            when (offer.offerType) {
                OfferType.OFFER_TYPE_RECOMMENDED,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST,
                OfferType.OFFER_TYPE_RECOMMENDED_FASTEST,
                OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST_FASTEST -> {
                    binding.offerType.text = context.getString(R.string.offer_type_recommended)
                    if (offer.promo == null) {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_recommended)
                    } else {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_recommended_with_promo)
                    }
                }
                OfferType.OFFER_TYPE_CHEAPEST -> {
                    binding.offerType.text = context.getString(R.string.offer_type_cheapest)
                    if (offer.promo == null) {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_cheapest)
                    } else {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_cheapest_with_promo)
                    }
                }
                OfferType.OFFER_TYPE_FASTEST -> {
                    binding.offerType.text = context.getString(R.string.offer_type_fastest)
                    if (offer.promo == null) {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_fastest)
                    } else {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_fastest_with_promo)
                    }
                }
                OfferType.OFFER_TYPE_CHEAPEST_FASTEST -> {
                    binding.offerType.text =
                        context.getString(R.string.offer_type_fastest_cheapest)
                    if (offer.promo == null) {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_cheapest_fastest)
                    } else {
                        binding.offerType.setBackgroundResource(R.drawable.border_card_cheapest_fastest_with_promo)
                    }
                }
                null -> {
                }
                else -> {}
            }

            // Old flight rows are removed before the new ones are added, because a recycled holder
            // would otherwise stack one offer's flights on top of another's.
            if (binding.flightsContainer.childCount > 0) {
                binding.flightsContainer.removeAllViews()
            }
            setupFlights(offer.flights).forEach { binding.flightsContainer.addView(it) }
            // Baggage counts as included only when baggage is non-null and its value is non-zero.
            // A value of 1 shows the colored icon and the with-luggage text, while null or 0 shows
            // the colorless icon and the no-luggage text.
            if (!(offer.baggage == null || offer.baggage?.value == 0)) {
                binding.baggageIcon.setImageResource(R.drawable.ic_baggage)
                binding.baggageText.text = context.getString(R.string.with_luggage_filter)
                binding.baggageText.setTextColor(context.getCompatColor(R.color.black_38))
            } else {
                binding.baggageIcon.setImageResource(R.drawable.ic_baggage_colorless)
                binding.baggageText.text = context.getString(R.string.no_luggage_tariff)
                binding.baggageText.setTextColor(context.getCompatColor(R.color.color_gray_light))
            }
        }

    }
}
