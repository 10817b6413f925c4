/*
 * Mutable holder of a bill id and a price, compared and hashed by both values.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.model

import base.Price

class PaymentMethodsParams {
    /**
     * Both properties are lateinit, so calling equals, hashCode or toString before both are set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var billId: String
    lateinit var price: Price

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodsParams) return false
        if (billId != other.billId) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = billId.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentMethodsParams(billId=$billId, price=$price)"
    }
}
