/*
 * Groups the values for a price subscription request; flightMonth defaults to 0 when omitted.
 */
package valnevik.com.avia.model.search

data class PriceSubscriptionParams(
        val cityFrom: String,
        val cityTo: String,
        val email: String,
        val price: String,
        val isRoundtrip: Int,
        val flightMonth: Int = 0,
        val token: String
)
