/*
 * Models a flight search response for kotlinx.serialization, with optional loan terms nested
 * inside.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing status or loan_info JSON fields decode as null, while meta is read from the "$meta" key.
 */
@Serializable
data class FlightListResponse(
    val id: String,
    @SerialName("\$meta") val meta: ResponseMeta,
    val status: String? = null,
    val items: List<FlightItem>,
    @SerialName("loan_info") val loanInfo: LoanInfo? = null,
) {
    @Serializable
    data class LoanInfo(
        @SerialName("options") val option: List<Option>,
    ) {
        @Serializable
        data class Option(
            val term: Int,
            val default: Boolean,
        )
    }

}
