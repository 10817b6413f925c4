package airflow.search.domain.model

/**
 * Each subclass holds one filter rule and its parameters; getPredicate asks whether a given offer
 * passes that rule.
 */
sealed class FilterTag {
    abstract fun getPredicate(offer: Offer): Boolean

    class DirectFlight() : FilterTag() {
        val directPredicate = fun(offer: Offer): Boolean {
            // An offer with no flights passes, because all on an empty list is true; one transfer
            // in any flight rejects it.
            return offer.flights.all { flight ->
                flight.totalTransferCount == 0
            }
        }

        override fun getPredicate(offer: Offer): Boolean {
            return directPredicate(offer)
        }
    }

    class HasLuggage() : FilterTag() {
        val hasLuggagePredicate = fun(offer: Offer): Boolean {
            // A missing baggage or missing value gives false, and so does a value of 0; only a
            // positive count passes.
            return offer.baggage?.value?.let {
                it > 0
            } ?: false
        }

        override fun getPredicate(offer: Offer): Boolean {
            return hasLuggagePredicate(offer)
        }
    }

    class Refundable() : FilterTag() {

        val refundablePredicate = fun(offer: Offer): Boolean {
            // Every flight must be refundable, so one non-refundable flight rejects the whole
            // offer.
            return offer.flights.all { flight ->
                flight.isRefundable
            }
        }

        override fun getPredicate(offer: Offer): Boolean {
            return refundablePredicate(offer)
        }
    }

    class Airline(val airlines: List<String>) : FilterTag() {

        val airlinePredicate = fun(offer: Offer, airlines: List<String>): Boolean {
            // Each segment's airline name must appear in the list, so an empty list rejects any
            // offer that has a segment.
            return offer.flights.all { flight ->
                flight.segments.all { segment ->
                    airlines.contains(segment.airline.airlineName)
                }
            }
        }

        override fun getPredicate(offer: Offer): Boolean {
            return airlinePredicate(offer, airlines)
        }
    }
    class DepartureOriginTime(val departureOriginTime: IntRange) : FilterTag() {
        val departureTimePredicate = fun(offer : Offer, timeRange: IntRange) : Boolean {
            // Checks the first segment's departure hour of the first flight against an inclusive
            // range, so 6..12 accepts hour 12; no flights or no segments makes first() throw.
            return offer.flights.first().segments.first().departureTimeInfo.hourFromTime in timeRange
        }

        override fun getPredicate(offer : Offer): Boolean {
            return departureTimePredicate(offer, departureOriginTime)
        }

    }

    class DepartureDestinationTime(val departureDestinationTime : IntRange) : FilterTag() {
        val destinationTimePredicate = fun(offer : Offer, timeRange: IntRange) : Boolean {
            // Reads the arrival of the first flight's last segment, so a single-segment flight is
            // checked on the same segment as its departure.
            return offer.flights.first().segments.last().arrivalTimeInfo.hourFromTime in timeRange
        }

        override fun getPredicate(offer : Offer): Boolean {
            return destinationTimePredicate(offer, departureDestinationTime)
        }
    }

    class ArrivalOriginTime(val arrivalOriginTime : IntRange) : FilterTag() {
        val arrivalTimePredicate = fun(offer : Offer, timeRange: IntRange) : Boolean {
            // Reads the last flight's first departure; for a single-flight offer this is the same
            // segment DepartureOriginTime reads.
            return offer.flights.last().segments.first().departureTimeInfo.hourFromTime in timeRange
        }

        override fun getPredicate(offer : Offer): Boolean {
            return arrivalTimePredicate(offer, arrivalOriginTime)
        }
    }

    class ArrivalDestinationTime(val arrivalDestinationTime : IntRange) : FilterTag() {
        val arrivalTimePredicate = fun(offer : Offer, timeRange: IntRange) : Boolean {
            return offer.flights.last().segments.last().arrivalTimeInfo.hourFromTime in timeRange
        }

        override fun getPredicate(offer : Offer): Boolean {
            return arrivalTimePredicate(offer, arrivalDestinationTime)
        }
    }

    class OfferPrice(val offerOriginPrice: IntRange) : FilterTag() {
        val offerPricePredicate = fun(offer: Offer, priceRange : IntRange) : Boolean {
            // The amount is converted through Double and truncated toward zero, so 199.99 becomes
            // 199 and passes a 100..199 range.
            return offer.price.amount.toDouble().toInt() in priceRange
        }

        override fun getPredicate(offer : Offer): Boolean {
            return offerPricePredicate(offer, offerOriginPrice)
        }
    }
}
