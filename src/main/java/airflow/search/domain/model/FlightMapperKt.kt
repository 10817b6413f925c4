/*
 * Converts flight search and flight-details response entities into domain models, using the
 * response Dictionary to turn airline and airport codes into names and falling back to "UNKNOWN"
 * when a code is not found. flightDetailsMapper delegates the offer to flightToOfferMapper, which
 * maps each itinerary through itineraryToFlightMapper and then the per-segment and per-feature
 * mappers below. Some fields are not passed to constructors but set on the built objects
 * afterwards: connectionWarnings on segments, cityMismatch on flights, and offerType on the offer.
 * Those later steps depend on the objects already existing. The file also maps alerts, picks an
 * offer type, computes a seats-left count and groups agent offers by group.
 */
package airflow.search.domain.model

import airflow.cities.domain.model.City
import airflow.details.main.data.entity.FlightDetailsResponse
import airflow.details.main.domain.model.FlightDetails
import airflow.details.main.domain.model.OfferFareFamily
import airflow.details.main.domain.model.bonusSchemaMapper
import airflow.details.main.domain.model.fareMapper
import airflow.details.main.domain.model.field.passengerSchemaMapper
import airflow.search.data.entity.BonusesRules
import airflow.search.data.entity.CitiesData
import airflow.search.data.entity.DateTimeInfo
import airflow.search.data.entity.Dictionary
import airflow.search.data.entity.FlightAlerts
import airflow.search.data.entity.FlightItem
import airflow.search.data.entity.FlightItemBaggage
import airflow.search.data.entity.FlightItemFeatures
import airflow.search.data.entity.FlightMetaCityMismatch
import airflow.search.data.entity.HandLuggagePassengerData
import airflow.search.data.entity.Itinerary
import airflow.search.data.entity.LoanOptions
import airflow.search.data.entity.Promo
import airflow.search.data.entity.PromoBonuses
import airflow.search.data.entity.Segment
import airflow.search.data.entity.Stops
import airflow.search.data.repository.OfferStorage
import base.Price
import extension.toDate
import extension.toTime
import extension.toTimeZone

/**
 * The fare family id and its choices may be missing; fares then becomes an empty list. Meta is
 * rebuilt from offer.meta rather than taken from the mapped offer. When priceHasChanged() returns
 * null, changedPrice becomes the pair (0f, 0f).
 */
val flightDetailsMapper: (FlightDetailsResponse) -> FlightDetails = {
    val offer = flightToOfferMapper(it.offer, it.dict)
    FlightDetails(
        offer = offer,
        fareFamily = OfferFareFamily(
            currentId = it.fareFamily?.currentId,
            fares = it.fareFamily?.choices?.map(fareMapper) ?: listOf()
        ),
        meta = FlightMeta(
            resultId = it.offer.meta?.resultId,
            isDomestic = it.offer.meta?.isDomestic,
            providerClass = it.offer.meta?.providerClass
        ),
        bonusUsage = it.schema.bonuses?.let(bonusSchemaMapper),
        passengerList = it.schema.passengers.schema.map { (key, value) ->
            passengerSchemaMapper(key, value)
        },
        changedPrice = it.offer.priceHasChanged() ?: (0f to 0f)
    )
}

/**
 * The offer-level refundable flag is passed to every itinerary only as a fallback; an itinerary's
 * own isRefundable wins when present. City mismatches are attached only after all flights are
 * built, so the mismatch's flightIndex lines up with each flight's position in this list.
 */
val flightToOfferMapper: (FlightItem, Dictionary) -> Offer = { flightItem, responseDict ->
    with(flightItem) {
        // Refundability defaults to false when features are missing. validatingAirlineCode is empty
        // when no airline is listed.
        Offer(
            id = id,
            group = group,
            meta = FlightMeta(
                isDomestic = meta?.isDomestic, resultId = meta?.resultId,
                providerClass = meta?.providerClass
            ),
            price = Price(currency = price.currency, amount = price.amount),
            flights = flights.map { itinerary ->
                itineraryToFlightMapper(
                    itinerary,
                    features?.refundable?.value ?: false,
                    responseDict
                )
            }.flightItemFlightsMapper(
                dictionaryToCitiesMismatch(flights.size, meta?.cityMismatchList, responseDict)
            ),
            bonusesRules = bonusesRules?.let(responseBonusesRulesToOfferBonusesRulesMapper),
            baggage = features?.baggage?.let(baggageToOfferMapper),
            promoBonuses = features?.promoBonuses?.let(responsePromoBonusesToOfferPromoBonusesMapper),
            promo = features?.promo?.let(responsePromoToOfferPromoMapper),
            isAgent = isMeta,
            connectionType = Offer.ConnectionType.create(meta?.connectType),
            loanOptions = features?.loanOptions?.map(loanOptionsMapper) ?: listOf(),
            seatsLeft = this.seatsLeftFlightMapper(),
            validatingAirlineCode = validatingAirlines.firstOrNull() ?: ""
        ).apply {
            // offerType is a property set after construction rather than a constructor argument.
            // It stays null when the item has no features.
            this.offerType = features?.let(offerTypeMapper)
        }
    }
}

/**
 * Mutates the flights in place and returns the same list. Each flight gets the first mismatch
 * whose flightIndex equals its position. Flights with no match, or every flight when the list is
 * null, get null.
 */
private val flightItemFlightsMapper: List<Flight>.(List<Flight.CityMismatch>?) -> List<Flight> = {
    mismatchArray ->
    onEachIndexed { index, flight ->
        flight.apply {
            cityMismatch = mismatchArray?.firstOrNull { it.flightIndex == index }
        }
    }
}

/**
 * Throws when the itinerary has no segments, because the airline info comes from first().
 * segmentAirlineCodeList keeps each airline code once, in the order first seen.
 */
private val itineraryToFlightMapper: (Itinerary, Boolean, Dictionary) -> Flight =
    { itinerary, refundable, dictionary ->
        Flight(
            airlineInfo = itinerary.segments.first().airline.dictionaryToAirlineInfo(dictionary),
            duration = Flight.Duration.parseFlightDuration(itinerary.duration),
            segments = itinerary.segments.map { segmentToFlightSegmentMapper(it, dictionary) },
            isRefundable = itinerary.isRefundable ?: refundable,
            segmentAirlineCodeList = itinerary.segments.map { it.airline }.distinct()
        ).also {
            // The warnings already built by connectionDisclaimerMapper are extended with whatever
            // the built flight reports for this index. itinerary.segments[index] is the raw
            // segment matching this mapped one, because segments were mapped in order.
            it.segments.forEachIndexed { index, flightSegment ->
                flightSegment.connectionWarnings = flightSegment.connectionWarnings +
                        it.configureConnectionDisclaimers(index)

                // By Kotlin precedence this reads A || (B && C). DifferentAirports alone adds the
                // transfer warning, while DifferentTerminals adds it only when the raw connection
                // has no guarantor.
                if (flightSegment.connectionWarnings.contains(ConnectionDisclaimer.DifferentAirports) ||
                    flightSegment.connectionWarnings.contains(ConnectionDisclaimer.DifferentTerminals) &&
                    itinerary.segments[index].connection?.guarantor == null
                ) {
                    // Adds the luggage-transfer warning. Its cityCode is filled with the arrival
                    // airport code, not a city code.
                    flightSegment.connectionWarnings = flightSegment.connectionWarnings.plus(
                        ConnectionDisclaimer.LuggageTransfer(
                            cityName = flightSegment.arrivalLocation.cityName,
                            cityCode = flightSegment.arrivalLocation.airportCode
                        )
                    )
                }
            }
        }
    }

/**
 * Looks up the receiver airline code in the dictionary. Each field falls back to "UNKNOWN" on its
 * own when the lookup returns null or a field is null.
 */
private val dictionaryToAirlineInfo: String.(Dictionary) -> Flight.AirlineInfo = {
    Flight.AirlineInfo(
        airlineCode = it.configureAirline(this)?.iata ?: "UNKNOWN",
        airlineName = it.configureAirline(this)?.name ?: "UNKNOWN"
    )
}

/**
 * Entries are dropped, not defaulted, when the desired city is missing from dictionary.cities or
 * its alternatives hold no city with the offered IATA code.
 */
private val dictionaryToCitiesMismatch: (Int, List<FlightMetaCityMismatch>?, Dictionary) -> List<Flight.CityMismatch>? =
    { _, cityMismatchList, dictionary ->
        cityMismatchList?.mapNotNull { cityMismatch ->
            val citiesDataItem = dictionary.cities[cityMismatch.desiredSearchCity]
            // A missing distance becomes 0, and a fractional one is truncated, for example 12.7
            // becomes 12.
            citiesDataItem
                ?.alternativeCities?.find { it.iata == cityMismatch.alternateOfferedSearchCity }
                ?.let { alternativeCity ->
                    Flight.CityMismatch(
                        desiredCity = citiesDataItem.cityMismatchMapper(),
                        alternateCity = alternativeCity.cityMismatchMapper(),
                        alternateCityDistance = alternativeCity.distance?.toInt() ?: 0,
                        flightIndex = cityMismatch.flightIndex
                    )
                }
        }
    }

/**
 * Copies the city and its country into the shared City model. A null country ISO code becomes an
 * empty string, while the other name fields pass through unchanged.
 */
private val cityMismatchMapper: CitiesData.() -> City =
    {
        City(
            iataCode = iata,
            cityName = name,
            cityNameEng = nameInEnglish,
            cityNameRus = nameInRussian,
            country = City.Country(
                isoCode = country.isoCode ?: "",
                countryName = country.name,
                countryNameEng = country.nameInEnglish,
                countryNameRus = country.nameInRussian,
                countryNameKaz = country.nameInKazakh
            ),
            cityNameKaz = nameInKazakh
        )
    }

/**
 * Usage and accrual amounts are widened to Double. The amount-type strings go through
 * BonusesRuleType.create.
 */
private val responseBonusesRulesToOfferBonusesRulesMapper: (BonusesRules) -> Offer.BonusesRules =
    {
        Offer.BonusesRules(
            usageList = it.usageList.map { usage ->
                Offer.BonusesRules.Usage(
                    minAmount = usage.minAmount.toDouble(),
                    maxAmount = usage.maxAmount.toDouble(),
                    amountType = Offer.BonusesRuleType.create(usage.amountType)
                )
            },
            accrualList = it.accrualList.map { accrual ->
                Offer.BonusesRules.Accrual(
                    amount = accrual.amount.toDouble(),
                    amountType = Offer.BonusesRuleType.create(accrual.amountType)
                )
            }
        )
    }

/**
 * When pc is present and the product of the two values is non-zero, value is the product and the
 * text shows both numbers. For example, value 2 and pc 23 kg give value 46 and the text "2 x 23
 * kg". A zero product keeps value 2 and gives "2 kg" with pc's unit. With no pc, the item's own
 * value and unit are used.
 */
private val baggageToOfferMapper: (FlightItemBaggage) -> Offer.Baggage =
    { baggagePassengerData ->
        Offer.Baggage(
            unit = baggagePassengerData.pc?.unit ?: baggagePassengerData.unit,
            value = baggagePassengerData.pc?.let { pc ->
                if (pc.value * baggagePassengerData.value != 0)
                    // The product is computed twice, once for the test and once for the result. A
                    // zero in either factor falls to the plain value.
                    pc.value * baggagePassengerData.value
                else
                    baggagePassengerData.value
            } ?: baggagePassengerData.value,
            decodedBaggage = baggagePassengerData.pc?.let { pc ->
                if (pc.value * baggagePassengerData.value != 0)
                    "${baggagePassengerData.value} x ${pc.value} ${pc.unit}"
                else
                    "${baggagePassengerData.value} ${pc.unit}"
            } ?: "${baggagePassengerData.value} ${baggagePassengerData.unit}"
        )
    }

/**
 * Stops default to an empty list when the locations are null. The aircraft field shows the
 * equipment name, or its code when the name is null.
 */
private val segmentToFlightSegmentMapper: (Segment, Dictionary) -> Flight.Segment = { segment, dictionary ->
    Flight.Segment(
        airline = segment.airline.dictionaryToAirlineInfo(dictionary),
        departureLocation = segmentInfoToLocationMapper(segment.departureDate, dictionary),
        departureTimeInfo = dateTimeMapper(segment.departureDate.dateAt),
        arrivalLocation = segmentInfoToLocationMapper(segment.arrivalDate, dictionary),
        arrivalTimeInfo = dateTimeMapper(segment.arrivalDate.dateAt),
        flightNumber = segment.flightNumber,
        stops = segment.stops.locations?.map { stopsToStopInfoMapper(it, dictionary) } ?: listOf(),
        luggage = segmentFreeToLuggageMapper(segment.baggage.free),
        handLuggage = segmentFreeToHandLuggageMapper(segment.handLuggage.free),
        aircraft = segment.equipment.name ?: segment.equipment.code,
        connectionWarnings = connectionDisclaimerMapper(segment, dictionary)
    )
}

/**
 * Keeps the raw backend string beside the date, time and time-zone parts. Those parts come from
 * the string extension functions.
 */
private val dateTimeMapper: (String) -> Flight.Segment.TimeInfo = { dateTime ->
    Flight.Segment.TimeInfo(
        backendDateTime = dateTime,
        dateStr = dateTime.toDate(),
        timeStr = dateTime.toTime(),
        timeZone = dateTime.toTimeZone()
    )
}

/**
 * Both the city name and the airport name come from the same airport lookup, which is done twice.
 * Each falls back to "UNKNOWN" independently.
 */
private val segmentInfoToLocationMapper: (DateTimeInfo, Dictionary) ->
Flight.Segment.Location = { dateTimeInfo, dictionary ->
    Flight.Segment.Location(
        airportCode = dateTimeInfo.airport,
        cityName = dictionary.configureAirport(dateTimeInfo.airport)?.city?.name ?: "UNKNOWN",
        airportName = dictionary.configureAirport(dateTimeInfo.airport)?.name ?: "UNKNOWN",
        terminal = dateTimeInfo.terminal
    )
}

/**
 * Of the non-null passenger entries, keeps the one with the largest total, then maps it with
 * baggageToOfferMapper. The total is value times pc.value, or just value without pc. For example,
 * entries 1 x 23 and 2 x 10 give totals of 23 and 20, so the first entry wins. An empty or
 * all-null map gives null.
 */
private val segmentFreeToLuggageMapper: (HashMap<String, FlightItemBaggage?>) -> Offer.Baggage? = {
    it.values.filterNotNull().maxByOrNull { baggage -> baggage.pc?.let { pc -> baggage.value * pc.value } ?: baggage.value }?.let(
        baggageToOfferMapper
    )
}

/**
 * Takes the first non-null entry in HashMap iteration order, or null if there is none. A missing
 * size becomes an empty list.
 */
private val segmentFreeToHandLuggageMapper: (HashMap<String, HandLuggagePassengerData?>) -> Offer.HandLuggage? = {
    it.values.firstOrNull { handLuggage -> handLuggage != null }?.let { item ->
        Offer.HandLuggage(
            unit = item.unit,
            value = item.value,
            size = item.size ?: listOf()
        )
    }
}

/**
 * Returns an empty list when the segment has no connection. Otherwise the list holds a
 * waiting-time entry and a person-transfer entry. It may also gain a short-connection entry and a
 * luggage-recheck entry, in that order.
 */
private val connectionDisclaimerMapper: (Segment, Dictionary) -> List<ConnectionDisclaimer> =
    { segment, dictionary ->
        val list = mutableListOf<ConnectionDisclaimer>()
        segment.connection?.let {
            // The waiting city is the arrival airport of this segment, where the connection
            // happens. cityCode stays null if that airport is unknown.
            list.add(ConnectionDisclaimer.WaitingTime(
                cityName = dictionary.configureAirport(segment.arrivalDate.airport)?.city?.name ?: "UNKNOWN",
                duration = Flight.Duration.parseFlightDuration(it.duration),
                cityCode = dictionary.configureAirport(segment.arrivalDate.airport)?.iata
            ))
            // Added for every connection. A null guarantor is still passed to Guarantor.create.
            list.add(ConnectionDisclaimer.PersonTransfer(
                guarantor = Guarantor.create(it.guarantor)))
            // A null flag counts as false.
            if (it.isShortConnection == true) {
                list.add(ConnectionDisclaimer.ShortConnection)
            }
            // Recheck is flagged only for guaranteed connections where the segment's baggage
            // requires it.
            if (it.guarantor != null && segment.baggage.recheckRequired) {
                list.add(ConnectionDisclaimer.LuggageReCheck)
            }
        }
        list
    }

/**
 * The airport field receives the city name of the stop airport, not the airport's own name, or
 * "UNKNOWN".
 */
private val stopsToStopInfoMapper: (Stops.StopLocations, Dictionary) -> Flight.Segment.StopLocationInfo =
    { stopLocations, dict ->
        Flight.Segment.StopLocationInfo(
            airport = dict.configureAirport(stopLocations.airport)?.city?.name ?: "UNKNOWN",
            arrivalAt = stopLocations.arrivalAt,
            departureAt = stopLocations.departureAt
        )
    }

/**
 * The loan term goes into the segment field, and the default flag marks the selected option.
 */
private val loanOptionsMapper: LoanOptions.() -> Offer.LoanOptions = {
    Offer.LoanOptions(
        segment = term.toInt(),
        percent = insuranceRate.toDouble(),
        interestRate = interestRate.toDouble(),
        annuityAmount = annuityPaymentAmount,
        isSelectedOption = default
    )
}

private val responsePromoBonusesToOfferPromoBonusesMapper: (PromoBonuses) -> Offer.PromoBonuses =
    {
        Offer.PromoBonuses(
            title = it.value
        )
    }

/**
 * The initial amount is truncated to a whole number, for example 1999.9 becomes 1999.
 */
private val responsePromoToOfferPromoMapper: (Promo) -> Offer.Promo =
    {
        Offer.Promo(
            title = it.value,
            discount = it.discount,
            initialPrice = it.initialAmount.toDouble().toInt(),
            promoType = PromoType.create(it.type)
        )
    }

/**
 * A link is set only when the alert code equals "covid_search"; every other code gets null. The
 * localized titles and messages are copied unchanged.
 */
val flightAlertsMapper: (FlightAlerts) -> OfferStorage.FlightAlert = { flightAlerts ->
    OfferStorage.FlightAlert(
        link = if (flightAlerts.code == "covid_search")
            "https://special.example/covid-rules-2020" else null,
        title = flightAlerts.title,
        message = flightAlerts.message,
        titleRu = flightAlerts.titleRu,
        messageRu = flightAlerts.messageRu,
        titleKz = flightAlerts.titleKz,
        messageKz = flightAlerts.messageKz,
        titleEn = flightAlerts.titleEn,
        messageEn = flightAlerts.messageEn
    )
}

/**
 * Checks run from most combined to single flags, so the first matching branch wins. For example,
 * cheapest and recommended set with fastest null give RECOMMENDED_CHEAPEST. No flags at all give
 * SIMPLE.
 */
private val offerTypeMapper: (FlightItemFeatures) -> OfferType = { features ->
    when {
        features.cheapest != null && features.fastest != null && features.recommended != null ->
            OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST_FASTEST
        features.cheapest != null && features.recommended != null -> OfferType.OFFER_TYPE_RECOMMENDED_CHEAPEST
        features.fastest != null && features.recommended != null -> OfferType.OFFER_TYPE_RECOMMENDED_FASTEST
        features.cheapest != null && features.fastest != null -> OfferType.OFFER_TYPE_CHEAPEST_FASTEST
        features.recommended != null -> OfferType.OFFER_TYPE_RECOMMENDED
        features.cheapest != null -> OfferType.OFFER_TYPE_CHEAPEST
        features.fastest != null -> OfferType.OFFER_TYPE_FASTEST
        else -> OfferType.OFFER_TYPE_SIMPLE
    }
}

// Minimum seats per airline group: fare seats first, segment seatsLeft as fallback
private val seatsLeftFlightMapper: FlightItem.() -> Int = {
    val segments = flights.flatMap { it.segments }
    val dvMinSeat = segments.filter { it.airline == "DV" }
        .flatMap {
            // For "DV" segments only fare seat counts from 1 to 3 count. If none qualify, the
            // minimum segment seatsLeft is used, where a null seatsLeft counts as 0. For example,
            // DV fares of 5 and 2 seats give 2.
            it.fare.values.filter { fare ->
                fare != null && fare.seats in 1..3
            }
        }
        .minOfOrNull { it!!.seats }
        ?: segments.filter { it.airline == "DV" }
            .minOfOrNull { it.seatsLeft ?: 0 } ?: 0
    val otherMinSeat = segments.filter { it.airline != "DV" }
        .flatMap {
            // Other airlines count any positive fare seat count, with the same seatsLeft fallback.
            // For example, with DV at 2 and others at 4 the result is 2. If DV has no fares in
            // range and seatsLeft 9, the result is 4.
            it.fare.values.filter { fare ->
                fare != null && fare.seats > 0
            }
        }
        .minOfOrNull { it!!.seats }
        ?: segments.filter { it.airline != "DV" }
            .minOfOrNull { it.seatsLeft ?: 0 } ?: 0
    // A group with no seats counted (0, e.g. no other airline's segments) does not win.
    if (dvMinSeat != 0 && (dvMinSeat < otherMinSeat || otherMinSeat == 0))
        dvMinSeat else otherMinSeat
}

/**
 * Throws when the item has no agent, so it is only reached through groupAgents for items marked
 * isMeta. A missing features block gives OFFER_TYPE_SIMPLE.
 */
private val agentMapper: (FlightItem) -> AgentOffer = { flightItem ->
    val agent = flightItem.agent!!
    AgentOffer(
        group = flightItem.group,
        name = agent.name,
        link = agent.link,
        type = agent.type,
        offerType = flightItem.features?.let(offerTypeMapper) ?: OfferType.OFFER_TYPE_SIMPLE,
        imageUrl = agent.imageUrl,
        price = Price(
            currency = flightItem.price.currency,
            amount = flightItem.price.amount
        )
    )
}

/**
 * Every group appears as a key in first-seen order, even when none of its items are meta. Such a
 * group maps to an empty list.
 */
fun List<FlightItem>.groupAgents(): Map<String, List<AgentOffer>> =
    groupBy { it.group }.mapValues { (_, value) ->
        value.filter { it.isMeta }.map(agentMapper)
    }
