/*
 * Builds the low-price calendar adapter and gives it both click handlers, so that each handler
 * reaches the fragment held here to dispatch its search.
 */
package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.presentation.ui.adapters.CalendarLowPricesDelegateAdapter

class CalendarLowPricesDelegateAdapterFactory(val fragment: OffersFragment) : () -> CalendarLowPricesDelegateAdapter {

    override fun invoke(): CalendarLowPricesDelegateAdapter = CalendarLowPricesDelegateAdapter(
        CalendarLowPricesDayClickHandler(factory = this),
        CalendarLowPricesRangeClickHandler(factory = this)
    )
}
