/*
 * The station search reply: a count and the list of stations.
 */
package valnevik.com.common.search.data.model

data class StationsResponseDto(
    val count: Int,
    val results: List<Station>
)
