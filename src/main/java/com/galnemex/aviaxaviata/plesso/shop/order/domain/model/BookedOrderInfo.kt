/*
 * Describes a booked flight order: its identifiers, contact phone, flight offers, passengers,
 * selected fare and extra items. Passengers have value equality by prefix, name and document
 * number, so duplicates collapse when lists are merged.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.domain.model

import airflow.details.main.domain.model.Fare
import airflow.search.domain.model.Offer

data class BookedOrderInfo(
    val orderId: String,
    val orderCode: String,
    val orderNumber: String,
    val userId: String,
    val isDomesticFlight: Boolean,
    val priceChanged: Pair<Int, Int>,
    val bookedPhoneNumber: String,
    val offer: List<Offer>,
    val bookedPassengers: List<Passenger>,
    val fare: Fare?,
    val additionalProducts: List<AdditionalProduct>
) {
    /**
     * Passenger is a plain class, so equality and hashing are written by hand below, and the
     * mapper's distinct() depends on them.
     */
    class Passenger(
        val prefix: String,
        val fullName: String,
        val documentNumber: String
    ) {
        /**
         * Prints the prefix, a dot and the full name, for example prefix MR and name A B give "MR.
         * A B"; the document number is left out.
         */
        override fun toString() = "$prefix. $fullName"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Passenger) return false
            if (prefix != other.prefix) return false
            if (fullName != other.fullName) return false
            if (documentNumber != other.documentNumber) return false
            return true
        }

        /**
         * Hashes the same three fields that equals compares, so equal passengers land in the same
         * bucket.
         */
        override fun hashCode(): Int {
            var result = prefix.hashCode()
            result = 31 * result + fullName.hashCode()
            result = 31 * result + documentNumber.hashCode()
            return result
        }
    }
}
