/*
 * Describes one page of a city search response for kotlinx.serialization: paging counters wrap a
 * list of cities, each nesting its country and airports, with snake_case JSON keys mapped to
 * camelCase properties.
 */
package airflow.cities.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Paging values are taken as sent; nothing checks that currentPage stays within lastPage.
 */
@Serializable
data class CitiesResponse(
    val total: Int,
    @SerialName("current_page")
    val currentPage: Int,
    @SerialName("last_page")
    val lastPage: Int,
    val results: List<Result>
) {
    /**
     * All keys but airports are required; a missing airports key decodes as an empty list.
     */
    @Serializable
    data class Result(
        val iata: String,
        @SerialName("iata_code")
        val iataCode: String,
        val name: String,
        @SerialName("name_en")
        val nameEn: String,
        @SerialName("name_ru")
        val nameRu: String,
        @SerialName("name_kk")
        val nameKk: String,
        val country: Country,
        val airports: List<Airport> = emptyList()
    ) {
        /**
         * Every field is a non-null String, so a null or missing key makes decoding fail.
         */
        @Serializable
        data class Country(
            @SerialName("iso_code")
            val isoCode: String,
            val name: String,
            @SerialName("name_en")
            val nameEn: String,
            @SerialName("name_ru")
            val nameRu: String,
            @SerialName("name_kk")
            val nameKk: String,
            @SerialName("phone_code")
            val phoneCode: String,
            @SerialName("flag_image")
            val flagImage: String,
            @SerialName("flag_image_png")
            val flagImagePNG: String
        )

        /**
         * Mirrors the city's code and name fields, without country or airports.
         */
        @Serializable
        data class Airport(
            val iata: String,
            @SerialName("iata_code")
            val iataCode: String,
            val name: String,
            @SerialName("name_en")
            val nameEn: String,
            @SerialName("name_ru")
            val nameRu: String,
            @SerialName("name_kk")
            val nameKk: String
        )
    }
}
