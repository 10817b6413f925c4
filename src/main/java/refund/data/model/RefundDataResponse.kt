/*
 * Serializable refund models: a response with a voucher flag, a service fee, a booking and
 * sections, each section holding items plus an optional show_if condition and field options.
 */
package refund.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import orders.data.model.OrderDetailsResponse

/**
 * The booking, voucher flag and fee keys must be present in the JSON, while a missing sections key
 * decodes to an empty list.
 */
@Serializable
data class RefundDataResponse(
    @SerialName("is_voucher")
    val isVoucher: Boolean,
    @SerialName("refund_service_fee")
    val refundServiceFee: Int,
    val sections: List<RefundSection> = listOf(),
    val booking: OrderDetailsResponse.Booking,
) {
    @Serializable
    data class RefundSection(
        val title: String,
        val key: String,
        val multiple: Boolean,
        val view: String,
        @SerialName("show_if")
        val condition: Condition? = null,
        @SerialName("field_options")
        val fieldOptions: FieldOptions? = null,
        val items: List<Item> = listOf(),
    ) {
        /**
         * Absent disabled or caption keys decode as null, not as false or empty text.
         */
        @Serializable
        data class Item(
            val title: String,
            val value: String,
            val disabled: Boolean? = null,
            val caption: String? = null,
        )

        @Serializable
        data class Condition(
            val field: String,
            val condition: String,
            val value: String,
        )

        @Serializable
        data class FieldOptions(
            val placeholder: String,
        )
    }
}
