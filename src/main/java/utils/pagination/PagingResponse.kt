package utils.pagination

import kotlinx.serialization.Serializable

/**
 * One page of a list answer; next is the address of the following page, null on the last one.
 */
@Serializable
data class PagingResponse<T>(
    val next: String? = null,
    val results: List<T>
)
