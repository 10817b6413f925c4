package utils.pagination

/**
 * One loaded page: its items and whether another page follows.
 */
data class PagingResult<T>(
    val hasNextPage: Boolean,
    val data: List<T>
)
