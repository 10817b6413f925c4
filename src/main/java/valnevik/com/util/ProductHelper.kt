/*
 * Static helpers over a booking's product list, matched by the product_name string. They filter by
 * type, map known names to icon and title resources, turn the flight itinerary into per-segment
 * seat summaries, and summarize or group add-on products. getCombInfo supplies the itinerary that
 * getSegmentDataFromCombInfo expects.
 */
package valnevik.com.util

import android.text.TextUtils
import valnevik.com.avia.model.booking.seats.SegmentData
import valnevik.com.cabinet.model.orders.CombInfo
import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.ui.adapter.model.AdditionalProductItem
import com.valnevik.R

class ProductHelper {
    companion object {
        /**
         * Keeps products whose name equals productType exactly, in input order; no match gives an
         * empty list.
         */
        fun getProducts(products: List<Product>, productType: String): List<Product> {
            val productsFiltered = mutableListOf<Product>()
            products.forEach({
                if (it.product_name == productType) {
                    productsFiltered.add(it)
                }
            })
            return productsFiltered;
        }

        @JvmStatic
        fun getProductIconByName(name: String): Int {
            // Any name without a case throws IllegalArgumentException, so callers must pass only
            // names listed here.
            return when (name) {
                "eticket" -> R.drawable.ic_flight
                "sms_ticket" -> R.drawable.sms_o
                "sms_plan" -> R.drawable.sms_o
                "visa" -> R.drawable.ic_flight_visa
                "insurance_during_flight" -> R.drawable.ic_flight_insurance
                "schedule_change_notifier" -> R.drawable.sms_o
                "railways" -> R.drawable.ic_railways_train
                "ancillary_extra_baggage" -> R.drawable.ic_luggage_packing
                else -> throw IllegalArgumentException("Unknown product: $name")
            }
        }

        @JvmStatic
        fun getProductTitleByName(name: String): Int {
            // Any name without a case throws IllegalArgumentException.
            return when (name) {
                "eticket" -> R.string.air_ticket
                "sms_ticket" -> R.string.product_sms_ticket
                "sms_plan" -> R.string.product_sms_plan
                "sms_reminder" -> R.string.product_sms_reminder
                "visa" -> R.string.visa_title
                "insurance_during_flight" -> R.string.insurance_title
                "ancillary_extra_baggage" -> R.string.additional_luggage_title
                "ancillary_meal" -> R.string.additional_meal_title
                "railways" -> R.string.rail_ticket
                else -> throw IllegalArgumentException("Unknown product: $name")
            }
        }

        /**
         * Builds one SegmentData per flight across all flight options, then fills in the seats
         * booked on it; a null combInfo gives an empty list.
         */
        fun getSegmentDataFromCombInfo(combInfo: CombInfo?, seats: List<Product>): List<SegmentData> {
            val data = mutableListOf<SegmentData>()
            if (combInfo == null) return data
            combInfo.flight_options.forEach {
                // Segment ids restart at 0 for each flight option, so they are unique only within
                // a direction: options with 2 and 1 flights give ids 0, 1 and 0.
                var segmentId = 0
                it.flights.forEach { flight ->
                    data.add(
                        SegmentData.Builder()
                            .withArrivalIata(flight.arrival_airport_code)
                            .withDepartureIata(flight.depart_airport_code)
                            .withOperatingAirline(flight.airline_operating_code)
                            .withFlightNumber(flight.flight_number)
                            .withDirectionId(it.direction_id)
                            .withSegmentId(segmentId.toString())
                            .build()
                    )
                    segmentId += 1
                }
            }

            data.forEach {
                val selectedSeats = mutableListOf<String>()
                // A seat belongs to a segment only when its segment id and its itinerary id both
                // equal the segment's ids, so directionId must match itinerary_id.
                seats.forEach({ product ->
                    if (it.segmentId == product.productInfo.segment_id &&
                        it.directionId == product.productInfo.itinerary_id
                    ) {
                        selectedSeats.add(product.productInfo.seat_number)
                    }
                })
                // Seat numbers are joined in product order, e.g. 12A and 12B give "12A, 12B"; a
                // segment with no seats gets an empty string.
                it.selectedSeats = TextUtils.join(", ", selectedSeats)
            }
            return data
        }

        /**
         * Names that getAdditionalProducts treats as add-ons; a new list is built on each call.
         */
        fun getAdditionalProductNames(): List<String> {
            return listOf(
                "visa",
                "insurance_during_flight",
                "ancillary_extra_baggage",
                "luggage_packing",
                "schedule_change_notifier",
                "sms_ticket", "sms_plan", "sms_reminder",
                "ancillary_meal"
            )
        }

        /**
         * Returns the itinerary of the first product named eticket or flight_booking, or null when
         * there is none.
         */
        fun getCombInfo(products: List<Product>): CombInfo? {
            products.forEach {
                if (it.product_name == "eticket" || it.product_name == "flight_booking") {
                    return it.productInfo.combInfo
                }
            }
            return null
        }

        fun getAdditionalProducts(products: List<Product>): List<AdditionalProductItem> {
            // Drops products whose name is not in the add-on list.
            val filtered = products.filter {
                getAdditionalProductNames().contains(it.product_name)
            }

            val set = HashSet<String>()
            val distinctProducts = mutableListOf<Product>()
            // Keeps the first product of each name in input order, so the result has one item per
            // name.
            filtered.forEach {
                if (set.add(it.product_name)) {
                    distinctProducts.add(it)
                }
            }

            return distinctProducts.map {
                // Each item totals all products with its name: two visa products priced 100 and
                // 150 give amount 2 and price 250.
                AdditionalProductItem(
                    title = it.product_name,
                    amount = getTotalProductAmount(products, it.product_name),
                    price = getTotalProductPrice(products, it.product_name),
                    hasAdditionalInfo = it.product_name == "ancillary_extra_baggage" || it.product_name == "ancillary_meal"
                )
            }
        }

        private fun getTotalProductAmount(products: List<Product>, productName: String): Int {
            return products.filter { it.product_name == productName }.size
        }

        private fun getTotalProductPrice(products: List<Product>, productName: String): Int {
            var totalPrice = 0
            products.filter { it.product_name == productName }.forEach {
                totalPrice += it.price.toInt()
            }
            return totalPrice
        }

        /**
         * Filters by productType, groups by passenger name, then splits each passenger's products
         * by their segments value; both levels keep the order in which keys first appear.
         */
        fun getAncillariesByPassengers(products: List<Product>, productType: String): Map<String, Map<String, List<Product>>> {
            val ancillaries = mutableListOf<Product>()
            products.forEach({
                if (it.product_name == productType) {
                    ancillaries.add(it)
                }
            })
            var result = mutableMapOf<String, MutableList<Product>>()

            //group by passenger name first
            ancillaries.forEach {
                result.getOrPut(it.productInfo.getPassengerName(it.product_name), { mutableListOf() }).add(it)
            }

            //then group by route
            val routePassengers = mutableMapOf<String, Map<String, List<Product>>>()
            result.forEach outer@{ passengerAncillaries ->
                routePassengers[passengerAncillaries.key] = passengerAncillaries.value.groupBy { ancillary ->
                                                                                                ancillary.productInfo.segments }
            }

            return routePassengers
        }

    }
}
