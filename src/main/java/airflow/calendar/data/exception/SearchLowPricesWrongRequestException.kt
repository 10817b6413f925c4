package airflow.calendar.data.exception

/**
 * The low prices request lacks a departure or an arrival city, so it is not sent.
 */
class SearchLowPricesWrongRequestException : Exception()
