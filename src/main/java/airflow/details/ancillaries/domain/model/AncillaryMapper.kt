/*
 * Converts a data-layer AncillaryItem into the domain Ancillary.
 */
package airflow.details.ancillaries.domain.model

import airflow.details.ancillaries.data.entity.AncillaryItem
import base.Price

/**
 * Every field except parentCode and bookingProductId is required: a null in any of them, including
 * the nested price and pricing values, throws NullPointerException at its !! instead of producing
 * an Ancillary.
 */
val ancillaryItemToAncillaryMapper: (AncillaryItem) -> Ancillary = {
    Ancillary(
        id = it.id!!,
        title = it.title!!,
        type = it.type!!,
        code = it.code!!,
        parentCode = it.parentCode,
        price = Price(it.price?.amount!!, it.price!!.currency),
        pricing = Ancillary.Pricing(
            totalPrice = it.pricing?.total!!,
            currency = it.pricing!!.currency!!,
            convertedPrice = Ancillary.Pricing.ConvertedPrice(
                it.pricing!!.converted?.total!!,
                it.pricing!!.converted!!.currency!!,
                it.pricing!!.converted!!.rate!!
            )
        ),
        segments = it.segments!!,
        passengerIndex = it.passengerIdx!!,
        bookingProductId = it.bookingProductId,
    )
}
