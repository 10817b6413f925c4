/*
 * Converts a booking response into an Order, reading the code and flight scope from the first
 * product typed airflow.booking.
 */
package airflow.order.domain.model

import airflow.order.data.entity.BookingResponse

/**
 * Throws when that product or its provider reference is absent; international defaults to false
 * when any offer metadata is missing.
 */
val responseToOrderMapper: (BookingResponse) -> Order = { response ->
    Order(
        id = response.id,
        code = response.products.firstOrNull { it.type == "airflow.booking" }?.providerReference
            ?: throw Exception("Kotlin Multiplatform. Booking Code is required!"),
        priceHasChanged = response.configurePriceHasChanged(),
        isInternationalFlight = response
            .products
            .firstOrNull { it.type == "airflow.booking" }
            ?.productData
            ?.offer
            ?.meta
            ?.isDomestic
            ?.not()
            ?: false,
    )
}
