/*
 * Holds refund form data: a voucher flag, a service fee, the booking, and a list of sections. Each
 * section is identified by a SectionKey, may carry a condition, and lists selectable items.
 */
package refund.domain.model

import orders.domain.model.OrderDetails

data class RefundData(
    val isVoucher: Boolean,
    val refundServiceFee: Int,
    val booking: OrderDetails.Booking,
    val sections: List<Section>,
) {
    data class Section(
        val title: String,
        val key: SectionKey,
        val isMultiple: Boolean,
        val sectionType: SectionType,
        val condition: Condition?,
        val fieldOptions: String?,
        val items: List<Item>
    ) {
        data class Condition(
            val field: String,
            val condition: String,
            val value: String,
        )

        /**
         * The isDisabled and caption fields default to null, so callers may leave them out.
         */
        data class Item(
            val title: String,
            val value: String,
            val isDisabled: Boolean? = null,
            val caption: String? = null,
        )
    }
}
