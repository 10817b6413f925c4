/*
 * Decodes a refund status answer whose booking is the shared product.json, maps it through
 * refundStatusResponseMapper, and checks the current status, the display id, the embedded booking
 * and each status step. One step has no modal. The other carries a "calculations" modal with
 * amounts.
 */
package refund.domain.mapper

import extension.defaultJson
import orders.domain.model.ApplicationStatus
import refund.data.model.RefundStatusResponse
import refund.domain.model.ModalActionType
import refund.domain.model.RefundStatus
import refund.domain.model.StatusIcon
import org.junit.Assert.assertEquals
import org.junit.Test

class RefundStatusResponseMapperTest {

    /**
     * The product resource is reused verbatim as the "booking" object, so the booking's provider
     * reference matches the product mapper test.
     */
    private val product = javaClass.getResource("/core-domain/product.json")!!.readText()

    private val response = defaultJson.decodeFromString(
        RefundStatusResponse.serializer(),
        """
        {"booking": $product, "current_status": "CALCULATED", "display_id": "R-17",
         "possible_to_cancel": true, "possible_to_request_again": false,
         "statuses": [
           {"status": "NEW", "icon": "closed", "title": "Заявка создана", "created": "2026-12-10"},
           {"status": "CALCULATED", "icon": "active", "title": "Сумма рассчитана",
            "modal_action": "calculations", "modal_button": "Подробнее",
            "modal_data": {"is_voucher": false, "total_refundable_amount": 41000,
              "passengers": [{"title": "IVAN PETROV", "value": 45000, "type": "adult", "count": 1}],
              "calculations": [{"title": "Штраф", "value": -4000, "type": "penalty", "count": 1}],
              "surcharge": []}}
         ]}
        """
    )

    @Test
    fun refundStatusCarriesItsStepsAndCalculation() {
        val refund = refundStatusResponseMapper(response)

        assertEquals(ApplicationStatus.CALCULATED, refund.currentStatus)
        assertEquals("ABC123", refund.booking.providerReference)
        assertEquals("R-17", refund.displayId)
        // A step with no modal fields maps to ModalActionType.UNKNOWN, and its modal data is null.
        // Its creation date string is kept as given.
        assertEquals(
            RefundStatus.Status(
                ApplicationStatus.NEW, StatusIcon.CLOSED, "Заявка создана", null, "2026-12-10",
                ModalActionType.UNKNOWN, null, null
            ),
            refund.statuses[0]
        )
        val calculated = refund.statuses[1]
        assertEquals(ApplicationStatus.CALCULATED, calculated.status)
        assertEquals("Сумма рассчитана", calculated.title)
        // The string "calculations" maps to ModalActionType.CALCULATION.
        assertEquals(ModalActionType.CALCULATION, calculated.modalAction)
        assertEquals(41000, calculated.modalData!!.totalRefundableAmount)
        // The penalty keeps its negative value, −4000, against a refundable total of 41000.
        assertEquals(
            listOf(RefundStatus.Status.ModalData.Item("Штраф", -4000, "penalty", 1)),
            calculated.modalData!!.calculations
        )
    }
}
