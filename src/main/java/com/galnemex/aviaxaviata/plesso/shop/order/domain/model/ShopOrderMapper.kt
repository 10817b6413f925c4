/*
 * Converts a booking response into a BookedOrderInfo. Products that carry an offer become flight
 * offers, each paired with its dictionary. Products whose type contains the ancillary or products
 * marker become additional items, titled by meta title, then plain title, then an empty string.
 * Passengers from all offer products are merged and deduplicated. A fare is resolved only when
 * there is exactly one offer product. The passenger mapper at the end turns each product passenger
 * into the order's Passenger value.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.model

import airflow.details.main.domain.model.fareMapper
import airflow.order.data.entity.BookingResponse
import airflow.order.data.entity.ProductPassengerData
import airflow.search.data.entity.Dictionary
import airflow.search.data.entity.FlightItem
import airflow.search.domain.model.flightToOfferMapper

val responseToBookedOrderMapper = { it: BookingResponse ->
    val offers = ArrayList<FlightItem>()
    val dictionaries = ArrayList<Dictionary>()
    val additionalProducts = arrayListOf<AdditionalProduct>()
    val offerProducts = it.offerProduct.filter { product ->
        product.productData.offer != null
    }
    val additional = it.products.filter { product ->
        product.type.contains("airflow.ancillary") || product.type.contains("products")
    }
    additional.forEach { product ->
        additionalProducts.add(
            AdditionalProduct(
                title = product.productData.meta?.title
                    ?: product.productData.title
                    ?: "",
                price = product.total,
                count = product.productData.count
            )
        )
    }
    offerProducts.forEach { product ->
        offers.add(product.productData.offer!!)
        // Adding each offer together with its dictionary keeps both lists index-aligned for the
        // zip below.
        dictionaries.add(product.productData.dict!!)
    }
    val fare = if (offerProducts.size == 1) {
        // With a single offer product, the fare is the fare-family choice whose id matches
        // currentId. A missing family or no matching choice gives null, and bookings with several
        // offers always get null.
        val firstOffer = offerProducts.first().productData.offer
        firstOffer?.let { offer ->
            val familyFare = offer.fareFamily
            familyFare?.choices?.find { it.id == offer.fareFamily?.currentId }?.let { fareChoice ->
                fareMapper(fareChoice)
            }
        }
    } else null
    val bookedOffers = offers.zip(dictionaries).map { (flightItem, dict) ->
        flightToOfferMapper(flightItem, dict)
    }
    val orderCode =
        offerProducts.joinToString("-") { product -> product.providerReference ?: "" }
    val orderId = it.id
    val orderNumber = it.number
    val userId = it.userId ?: ""
    val isDomesticFlight = offerProducts.all { product ->
        product.productData.offer?.meta?.isDomestic == true
    }
    val priceChanged =
        it.configurePriceHasChanged().first.toFloat().toInt() to it.configurePriceHasChanged().second.toFloat().toInt()
    val bookedPhoneNumber = it.contactPhone
    val passengers = ArrayList<BookedOrderInfo.Passenger>()
    offerProducts.forEach { product ->
        val productPassengers = product.productData.passengers?.map(responsePassengersToBookedPassengerMapper)
            ?: emptyList()
        // Passengers from every offer product are collected, so one person on two flights appears
        // twice until distinct() removes the repeat using Passenger.equals.
        passengers.addAll(productPassengers)
    }
    val bookedPassengers = passengers.distinct()
    BookedOrderInfo(
        orderId = orderId,
        orderCode = orderCode,
        orderNumber = orderNumber,
        userId = userId,
        isDomesticFlight = isDomesticFlight,
        priceChanged = priceChanged,
        bookedPhoneNumber = bookedPhoneNumber,
        offer = bookedOffers,
        bookedPassengers = bookedPassengers,
        fare = fare,
        additionalProducts = additionalProducts
    )
}

/**
 * When fullName is null, the name is built as last name, a space, then first name.
 */
val responsePassengersToBookedPassengerMapper =
    { it: ProductPassengerData ->
        BookedOrderInfo.Passenger(
            prefix = it.prefix,
            fullName = it.fullName ?: "${it.lastName} ${it.firstName}",
            documentNumber = it.document.number
        )
    }
