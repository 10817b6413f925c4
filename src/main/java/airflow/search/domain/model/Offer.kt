/*
 * Models one search offer as an immutable data class with three mutable fields assigned after
 * construction, and nests the value types the offer carries. The nested enums parse raw strings
 * through their companion create functions. Unrecognised input falls back to DEFAULT or to null.
 * Equality and hashing cover only the constructor properties, so offers that differ only in
 * offerType or agent offers compare equal.
 */
package airflow.search.domain.model

import base.Price

data class Offer(
    val id: String,
    val group: String,
    val price: Price,
    val meta: FlightMeta,
    val flights: List<Flight>,
    val bonusesRules: BonusesRules?,
    val baggage: Baggage?,
    val promoBonuses: PromoBonuses?,
    val promo: Promo?,
    val isAgent: Boolean,
    val connectionType: ConnectionType?,
    val loanOptions: List<LoanOptions>,
    val seatsLeft: Int,
    val validatingAirlineCode: String,
) {

    /**
     * Nullable and reassignable, so callers can relabel or clear the type after building the
     * offer.
     */
    var offerType: OfferType? = OfferType.OFFER_TYPE_SIMPLE

    /**
     * This and baseAgentOffer sit outside equals, hashCode and copy, and copy() resets them to
     * their defaults.
     */
    var agentOffers: List<AgentOffer> = emptyList()

    var baseAgentOffer: AgentOffer? = null

    enum class BonusesRuleType(val amountType: String?) {
        PERCENT("PERCENT"),
        FIXED("FIXED"),
        DEFAULT(null);

        companion object {
            /**
             * Unknown strings map to DEFAULT. The parameter is non-null, so DEFAULT's null
             * amountType is never matched.
             */
            fun create(type: String): BonusesRuleType {
                return when (type) {
                    PERCENT.amountType -> PERCENT
                    FIXED.amountType -> FIXED
                    else -> DEFAULT
                }
            }
        }
    }

    data class BonusesRules(
        val usageList: List<Usage> = emptyList(),
        val accrualList: List<Accrual> = emptyList(),
    ) {
        data class Usage(
            val minAmount: Double,
            val maxAmount: Double,
            val amountType: BonusesRuleType,
        )

        data class Accrual(
            val amount: Double,
            val amountType: BonusesRuleType,
        )
    }

    data class Baggage(
        val unit: String,
        val decodedBaggage: String,
        val value: Int,
    ) {
        /**
         * Only the "PC" unit is appended: value 2 with unit "PC" gives "2PC", while 23 with "KG"
         * gives "23". decodedBaggage is not used.
         */
        override fun toString(): String {
            return when (unit) {
                "PC" -> "$value$unit"
                else -> "$value"
            }
        }
    }

    data class PromoBonuses(
        val title: String,
    )

    data class Promo(
        val title: String,
        val discount: String,
        val initialPrice: Int,
        val promoType: PromoType,
    )

    data class HandLuggage(
        val unit: String,
        val value: Int,
        val size: List<String>,
    )

    data class LoanOptions(
        val segment: Int,
        val percent: Double,
        val interestRate: Double,
        val annuityAmount: String,
        val isSelectedOption: Boolean,
    )

    enum class ConnectionType(val type: String?) {
        VirtualInterline("VI"),
        OneWayCombinable("OWC");

        companion object {
            /**
             * Exact match on "VI" or "OWC"; null or any other code returns null.
             */
            fun create(code: String?): ConnectionType? {
                return when (code) {
                    VirtualInterline.type -> VirtualInterline
                    OneWayCombinable.type -> OneWayCombinable
                    else -> null
                }
            }
        }
    }
}
