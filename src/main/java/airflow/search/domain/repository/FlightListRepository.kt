/*
 * Declares how offers are fetched for a query string and how the stored offers are read back.
 */
package airflow.search.domain.repository

import airflow.search.data.repository.OfferStorage
import airflow.search.domain.model.Offer
import util.AirflowResult

interface FlightListRepository {
    suspend fun getFlightList(query: String): AirflowResult<OfferStorage>
    fun retrieveOfferStorage(): List<Offer>
}
