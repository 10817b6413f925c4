/*
 * Models a serialized response whose action holds a type string and a data object carrying one
 * url.
 */
package cashback.rahmet.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class RahmetResponse(
    val action: ResponseInfo,
) {
    @Serializable
    data class ResponseInfo(
        val type: String,
        val data: Data,
    ) {
        @Serializable
        data class Data(
            val url: String,
        )
    }
}
