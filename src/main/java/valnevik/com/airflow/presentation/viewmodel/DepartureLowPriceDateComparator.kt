package valnevik.com.airflow.presentation.viewmodel

import valnevik.com.airflow.presentation.ui.model.CalendarLowPricesAdapterModel

/**
 * A [Comparator] that compares the departure low price date of two [CalendarLowPricesAdapterModel] objects.
 * Compares value of [CalendarLowPricesAdapterModel.departureLowPriceDate] of two items .
 */
internal class DepartureLowPriceDateComparator<T> : Comparator<T> {
    /**
     * Items that are not CalendarLowPricesAdapterModel throw ClassCastException. compareValues
     * puts a null date before any non-null one.
     */
    override fun compare(a: T, b: T) = compareValues(
        (a as CalendarLowPricesAdapterModel).departureLowPriceDate,
        (b as CalendarLowPricesAdapterModel).departureLowPriceDate
    )
}
