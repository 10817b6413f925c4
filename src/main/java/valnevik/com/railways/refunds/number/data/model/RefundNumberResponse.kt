/*
 * Gson-mapped reply to a request that starts a refund, holding the status and the error text.
 */
package valnevik.com.railways.refunds.number.data.model

import com.google.gson.annotations.SerializedName

class RefundNumberResponse {
    @SerializedName("error_msg")
    val error: String? = null

    val status: String? = null

    /**
     * True only when status is exactly "success"; a null or any other status gives false.
     */
    val isSuccess: Boolean
        get() = status == "success"
}
