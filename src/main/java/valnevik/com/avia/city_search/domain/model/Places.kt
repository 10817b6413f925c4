/*
 * Models one page of place search results in domain form: paging counters and a total count, plus
 * places that each carry an optional code, names in several languages, a kind and an optional
 * country.
 */
package valnevik.com.avia.city_search.domain.model

data class Places(
    val currentPage: Int,
    val lastPage: Int,
    val totalAmount: Int,
    val bunchOfPlaces: List<Place>
) {

    /**
     * Every field except type may be null.
     */
    data class Place(
        val code: String?,
        val name: String?,
        val nameInEnglish: String?,
        val nameInKazakh: String?,
        val nameInRussian: String?,
        val type: PlaceType,
        val country: Country?
    ) {

        data class Country(
            val isoCode: String?,
            val name: String?,
            val nameInEnglish: String?,
            val nameInKazakh: String?,
            val nameInRussian: String?,
            val phoneCode: String?
        )
    }

    enum class PlaceType(value: String) {
        CITY("city"),
        REGION("region"),
        COUNTRY("country")
    }
}
