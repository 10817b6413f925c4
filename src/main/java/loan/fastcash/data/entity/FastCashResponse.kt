/*
 * Response wrapper combining an optional order, schedule entries and passenger data.
 */
package loan.fastcash.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires schedule; other missing fields default to null or an empty list.
 */
@Serializable
data class FastCashResponse(
    @SerialName("fastcash_order")
    val fastCashOrder: FastCashOrder? = null,
    @SerialName("iins")
    val personIdsList: List<String> = emptyList(),
    @SerialName("schedule")
    val scheduleList: List<LoanSchedule>,
    @SerialName("passengers")
    val passengerData: java.util.HashMap<String, PassengerValue>? = null

)
