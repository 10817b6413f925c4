/*
 * Turns passenger search criteria into a request parameter map.
 */
package valnevik.com.cabinet.model.request

data class PassengerSearchParams(
    val customerId: String,
    val query: String? = null,
    val ageType: Int,
    val page: Int,
    val type: String?
) {
    /**
     * Built fresh on each access; a null query or type becomes an empty string.
     */
    val searchParams: MutableMap<String, Any> get() =
        mutableMapOf(
            "customer_id" to customerId,
            "page" to page,
            "age_type" to ageType,
            "search_query" to (query ?: ""),
            "type" to (type ?: "")
        )

    /**
     * Keys in params override matching search keys.
     */
    fun getFilterParams(params: Map<String, Any>): Map<String, Any> =
        searchParams + params
}
