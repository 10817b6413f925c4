/*
 * Groups three nullable search-result attributes, any of which may be absent.
 */
package airflow.search.domain.model

data class FlightMeta(
    val resultId: String?,
    val isDomestic: Boolean?,
    val providerClass: String?,
)
