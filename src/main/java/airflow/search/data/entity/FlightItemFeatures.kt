/*
 * Holds a flight item's optional flags, baggage, promo, bonus and loan data, read from serialized
 * form with kotlinx.serialization.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so absent keys decode as null; the keys bonus and loan_options
 * fill promoBonuses and loanOptions.
 */
@Serializable
data class FlightItemFeatures(
    val refundable: BooleanValueFlightItemType? = null,
    val cheapest: BooleanValueFlightItemType? = null,
    val fastest: BooleanValueFlightItemType? = null,
    val recommended: BooleanValueFlightItemType? = null,
    val baggage: FlightItemBaggage? = null,
    @SerialName("bonus")
    val promoBonuses: PromoBonuses? = null,
    val promo: Promo? = null,
    @SerialName("loan_options")
    val loanOptions: List<LoanOptions>? = null
)
