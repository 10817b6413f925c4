/*
 * Outcome type whose success holds non-null data and whose error pairs OfferStorage analytics info
 * with ErrorDetails.
 */
package util

import airflow.search.data.repository.OfferStorage

import exceptions.model.ErrorDetails

sealed class AirflowResult<out T> {
    data class Success<T : Any>(val data: T) : AirflowResult<T>()

    data class Error(val errorDetails: Pair<OfferStorage.AnalyticsInfo, ErrorDetails>) :
        AirflowResult<Nothing>()
}
