/*
 * Collects the optional add-on products chosen for a booking in one mutable holder. Every product
 * field starts as null and seat reservation starts as false. updateProduct fills three of the
 * slots by the product's type string, and the remaining fields are assigned directly by callers.
 */
package valnevik.com.avia.ui.adapter.booking.model

import valnevik.com.avia.model.booking.products.AncillaryProduct
import valnevik.com.avia.model.booking.products.AviaBookingProduct
import valnevik.com.avia.model.booking.seats.SegmentData

class BookingProductData {
    var hasSeatReservation: Boolean = false

    var insuranceDuringFlight: AviaBookingProduct? = null
    var luggagePacking: AviaBookingProduct? = null
    var visa: AviaBookingProduct? = null
    var smsNotifier: AviaBookingProduct? = null
    var smsGroup: AviaBookingProduct? = null
    var kiwiLuggage: KiwiLuggage? = null
    var additionalLuggage: AncillaryProduct? = null
    var additionalMeal: AncillaryProduct? = null

    var segmentData: List<SegmentData>? = null

    /**
     * Matches the type string exactly, and an unrecognized type is ignored. A later product of the
     * same type replaces the earlier one.
     */
    fun updateProduct(product: AviaBookingProduct) {
        when (product.type) {
            SMS_NOTIFIER -> smsNotifier = product
            VISA -> visa = product
            INSURANCE -> insuranceDuringFlight = product
        }
    }

    private companion object {
        const val SMS_NOTIFIER = "sms_schedule_change_notifier"
        const val VISA = "visa"
        const val INSURANCE = "insurance_during_flight"
    }
}
