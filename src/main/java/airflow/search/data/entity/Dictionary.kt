/*
 * Holds serializable airline, airport and city maps keyed by code, and reads airlines and airports
 * by plain key lookup.
 */
package airflow.search.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Dictionary(
    val airlines: HashMap<String, AirlinesData>,
    val airports: HashMap<String, AirportsData>,
    val cities: HashMap<String, CitiesData>
) {

    /**
     * Yields null when the code has no entry in the map.
     */
    fun configureAirline(airlineCode: String) = airlines[airlineCode]
    fun configureAirport(airportCode: String) = airports[airportCode]

}
