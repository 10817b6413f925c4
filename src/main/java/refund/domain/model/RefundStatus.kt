/*
 * Models a product's refund status history: the current status, a list of per-status entries, a
 * display id and two flags. Each entry may carry a modal action type, button text and modal data.
 * The modal data splits amounts into passenger, calculation and surcharge item lists.
 */
package refund.domain.model

import orders.domain.model.ApplicationStatus
import orders.domain.model.Product

data class RefundStatus(
    val booking: Product,
    val currentStatus: ApplicationStatus,
    val statuses: List<Status>,
    val displayId: String,
    val possibleToCancel: Boolean,
    val possibleToRequestAgain: Boolean,
) {
    data class Status(
        val status: ApplicationStatus,
        val icon: StatusIcon,
        val title: String,
        val caption: String?,
        val created: String?,
        val modalAction: ModalActionType?,
        val modalButton: String?,
        val modalData: ModalData?,
    ) {
        /**
         * All amounts are Int, and refundServiceFee may be null here, unlike in RefundData.
         */
        data class ModalData(
            val isVoucher: Boolean,
            val totalRefundableAmount: Int,
            val refundServiceFee: Int?,
            val passengers: List<Item>,
            val calculations: List<Item>,
            val surcharge: List<Item>,
        ) {
            data class Item(
                val title: String,
                val value: Int,
                val type: String,
                val count: Int,
            )
        }
    }
}
