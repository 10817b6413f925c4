/*
 * Turns a refund confirmation response into a RefundConfirmation, copying id and url and passing
 * the refund type through RefundType.create.
 */
package refund.domain.mapper

import refund.data.model.RefundConfirmationResponse
import refund.domain.model.RefundConfirmation
import refund.domain.model.RefundType

val refundConfirmationResponseMapper = { response: RefundConfirmationResponse ->
    RefundConfirmation(
        response.id,
        response.url,
        response.refundType.run(RefundType::create)
    )
}
