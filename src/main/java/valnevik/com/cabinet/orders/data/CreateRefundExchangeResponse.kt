/*
 * Gson result of a create refund or exchange call; isSuccess is true only when code is 0.
 */
package valnevik.com.cabinet.orders.data

import com.google.gson.annotations.SerializedName

data class CreateRefundExchangeResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("id") var id: Int,
    @SerializedName("error") var errorMessage: String? = null
) {
    val isSuccess get() = code == 0
}
