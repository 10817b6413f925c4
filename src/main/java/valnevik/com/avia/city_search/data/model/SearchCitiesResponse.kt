/*
 * Gson model of one page of a city search reply, holding paging counters, a total and a list of
 * cities, each with name variants and its country.
 */
package valnevik.com.avia.city_search.data.model

import com.google.gson.annotations.SerializedName

/**
 * Keys without SerializedName must match the JSON names exactly.
 */
data class SearchCitiesResponse(

    @SerializedName("current_page")
    val currentPage: Int,

    @SerializedName("last_page")
    val lastPage: Int,

    val results: List<Result>?,

    val total: Int
) {
    /**
     * Nearly every field is nullable, so any name or code may be missing.
     */
    data class Result(
        val country: Country?,

        val iata: String?,

        @SerializedName("iata_code")
        val iataCode: String?,

        val name: String?,

        @SerializedName("name_en")
        val nameEn: String?,

        @SerializedName("name_kk")
        val nameKk: String?,

        @SerializedName("name_ru")
        val nameRu: String?,

        val priority: Double
    ) {
        data class Country(

            @SerializedName("iso_code")
            val isoCode: String?,

            val name: String?,

            @SerializedName("name_en")
            val nameEn: String?,

            @SerializedName("name_kk")
            val nameKk: String?,

            @SerializedName("name_ru")
            val nameRu: String?,

            @SerializedName("phone_code")
            val phoneCode: String?
        )
    }
}
