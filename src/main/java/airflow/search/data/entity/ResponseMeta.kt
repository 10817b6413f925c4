/*
 * Carries response metadata: a dictionary plus optional flags and search details, read from
 * snake_case JSON keys.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dict is required; every other key falls back to its default when absent.
 */
@Serializable
data class ResponseMeta(
    @SerialName("dict")
    val dictionary: Dictionary,
    @SerialName("is_domestic")
    val isDomestic: Boolean = false,
    @SerialName("search_params")
    val searchParams: SearchParams? = null,
    @SerialName("search_query")
    val searchQuery: String? = null,
    @SerialName("cache")
    val isFromCache: Boolean? = false
)
