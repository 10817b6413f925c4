/*
 * A page of City results, tagged with its page number.
 */
package airflow.cities.domain.model

data class Cities(
    val currentPage: Int,
    val cityList: List<City>
)
