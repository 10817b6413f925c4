/*
 * Domain model of a city with a required country, optional names per language and an airport list
 * that defaults to empty, so callers can build a City without airports.
 */
package airflow.cities.domain.model

data class City(
    val iataCode: String,
    val cityName: String,
    val cityNameEng: String? = null,
    val cityNameRus: String? = null,
    val cityNameKaz: String? = null,
    val country: Country,
    val airports: List<Airport> = emptyList()
) {
    /**
     * Only the ISO code and name are required; the translated names, phone code and flag images
     * default to null.
     */
    data class Country(
        val isoCode: String,
        val countryName: String,
        val countryNameEng: String? = null,
        val countryNameRus: String? = null,
        val countryNameKaz: String? = null,
        val phoneCode: String? = null,
        val flagImage: String? = null,
        val flagImagePNG: String? = null,
    )

    /**
     * Unlike City and Country, every name field here is required, with no null defaults.
     */
    data class Airport(
        val iata: String,
        val iataCode: String,
        val airportName: String,
        val airportNameEng: String,
        val airportNameRus: String,
        val airportNameKaz: String,
    )
}
