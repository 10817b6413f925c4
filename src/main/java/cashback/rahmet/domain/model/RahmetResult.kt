/*
 * Holds the action type and link that the mapper pulls out of a RahmetResponse.
 */
package cashback.rahmet.domain.model

data class RahmetResult(
        val type: String,
        val link: String
)
