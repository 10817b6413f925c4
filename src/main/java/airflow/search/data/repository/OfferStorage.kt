/*
 * Holds one search result as immutable data: repayment terms, offers, optional localized alerts
 * and optional analytics, of which only the analytics type is marked serializable.
 */
package airflow.search.data.repository

import airflow.search.data.entity.SearchParams
import airflow.search.domain.model.Offer
import kotlinx.serialization.Serializable

data class OfferStorage(
    val loanOptions: List<LoanOptions>,
    val offerList: List<Offer>,
    val flightAlerts: List<FlightAlert>?,
    val analytics: AnalyticsInfo?
) {
    data class LoanOptions(
        val term: Int,
        val isSelected: Boolean
    )

    /**
     * Only id and isSuccess lack defaults, so serialized input may omit the rest; counts and
     * timestamps then read as zero.
     */
    @Serializable
    data class AnalyticsInfo(
        val id: String,
        val correlationId: String? = null,
        val searchQuery: String? = null,
        val searchParams: SearchParams? = null,
        val isDomestic: Boolean? = null,
        val offersCount: Int = 0,
        val initTimestamp: Long = 0,
        val resultTimestamp: Long = 0,
        val finalTimestamp: Long = 0,
        val overallTimeInSeconds: Long = 0,
        val isFromCache: Boolean? = null,
        val isSuccess: Boolean
    )

    /**
     * Only link may be null; each text has an unsuffixed variant plus Ru, Kz and En.
     */
    data class FlightAlert(
        val link: String?,
        val title: String,
        val message: String,
        val titleRu: String,
        val messageRu: String,
        val titleKz: String,
        val messageKz: String,
        val titleEn: String,
        val messageEn: String
    )
}
