/*
 * Gson maps a booking reply onto this class, which holds a status code, warnings, the order id, an
 * error block, and reference and price strings.
 */
package valnevik.com.avia.model.booking.response

import com.google.gson.annotations.SerializedName

data class BookingResponse(

    @SerializedName("code")
    val code: Int,

    @SerializedName("warnings")
    val warnings: List<String>,

    @SerializedName("data")
    val data: Data,

    @SerializedName("error")
    val error: Error,

    @SerializedName("hasFailback")
    val hasFailback: Boolean,

    @SerializedName("referenceNumber")
    val referenceNumber: String,

    @SerializedName("new_price")
    val newPrice: String,

    @SerializedName("log_error")
    val logError: String

) {

    data class Data(

        @SerializedName("order_id")
        val orderId: String

    )

    /**
     * Inside BookingResponse this nested class hides the package-level Error. The error field
     * therefore gets this shape, with its params that may be null.
     */
    data class Error(

        @SerializedName("dsc")
        val description: String,

        @SerializedName("params")
        val params: ErrorParams?
    )

    data class ErrorParams(

        @SerializedName("code")
        val code: String,

        @SerializedName("order_id")
        val orderId: String

    ) {
        companion object {
            /**
             * This is the ErrorParams.code value that marks a double-booking error.
             */
            const val DOUBLE_BOOKING_ERROR_CODE = "double_booking_error"
        }
    }
}
