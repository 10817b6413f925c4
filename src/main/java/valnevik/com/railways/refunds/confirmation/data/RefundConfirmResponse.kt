package valnevik.com.railways.refunds.confirmation.data

import com.google.gson.annotations.SerializedName

/**
 * Ответ на подтверждение возврата: либо возврат уже завершён, либо его статус проверяется по
 * refundId
 */
class RefundConfirmResponse(
    val status: String?,
    @SerializedName("error_msg")
    val error: String?,
    @SerializedName("refund_id")
    val refundId: String?
) {
    val isSuccess: Boolean
        get() = status == "success"
}
