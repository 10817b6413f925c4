/*
 * Describes a refund status payload decoded with kotlinx.serialization: a booking, a current
 * status string, a list of statuses, a display id and flags for cancelling or requesting again.
 * Each status can carry optional modal fields, whose ModalData holds whole-number amounts and
 * lists of Item rows. SerialName maps snake_case JSON keys onto camelCase properties.
 */
package refund.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import orders.data.model.ProductResponse

/**
 * No property has a default, so decoding throws if any of the six keys is missing.
 */
@Serializable
data class RefundStatusResponse(
    val booking: ProductResponse,
    @SerialName("current_status")
    val currentStatus: String,
    val statuses: List<Status>,
    @SerialName("display_id")
    val displayId: String,
    @SerialName("possible_to_cancel")
    val possibleToCancel: Boolean,
    @SerialName("possible_to_request_again")
    val possibleToRequestAgain: Boolean,
) {
    /**
     * Only status, icon and title are required; every modal field and caption or created decode to
     * null when absent.
     */
    @Serializable
    data class Status(
        val status: String,
        val icon: String,
        val title: String,
        val caption: String? = null,
        val created: String? = null,
        @SerialName("modal_action")
        val modalAction: String? = null,
        @SerialName("modal_button")
        val modalButton: String? = null,
        @SerialName("modal_data")
        val modalData: ModalData? = null
    ) {
        /**
         * Only refundServiceFee may be omitted; the three Item lists must be present, though they
         * may be empty.
         */
        @Serializable
        data class ModalData(
            @SerialName("is_voucher")
            val isVoucher: Boolean,
            @SerialName("total_refundable_amount")
            val totalRefundableAmount: Int,
            @SerialName("refund_service_fee")
            val refundServiceFee: Int? = null,
            val passengers: List<Item>,
            val calculations: List<Item>,
            val surcharge: List<Item>
        ) {
            /**
             * All four fields are required, so a row without a count fails to decode.
             */
            @Serializable
            data class Item(
                val title: String,
                val value: Int,
                val type: String,
                val count: Int,
            )
        }
    }
}
