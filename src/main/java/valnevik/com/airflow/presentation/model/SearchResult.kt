/*
 * Holds the offers, minimum prices and low-price calendar rows of one search; offers and calendar
 * rows can be replaced after construction, prices cannot.
 */
package valnevik.com.airflow.presentation.model

import airflow.calendar.domain.model.MinPriceData
import airflow.search.domain.model.Offer
import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel

data class SearchResult(
    var offers: List<Offer> = emptyList(),
    val prices: List<MinPriceData> = emptyList(),
    var lowPricesAdapterItemList: List<CalendarLowPricesAdapterModel> = emptyList()
)
