/*
 * Maps a refund status response into the domain RefundStatus. The booking goes through
 * productResponseMapper and each status entry through refundStatusMapper. Optional modal data goes
 * through refundStatusModalDataMapper, which maps its three item lists with the same item mapper.
 */
package refund.domain.mapper

import orders.domain.mapper.productResponseMapper
import orders.domain.model.ApplicationStatus

import refund.data.model.RefundStatusResponse
import refund.domain.model.ModalActionType
import refund.domain.model.RefundStatus
import refund.domain.model.StatusIcon

/**
 * currentStatus and every status's own status both go through ApplicationStatus.create.
 * Statuses keep the response order.
 */
val refundStatusResponseMapper = { response: RefundStatusResponse ->
    RefundStatus(
        response.booking.run(productResponseMapper),
        response.currentStatus.run(ApplicationStatus::create),
        response.statuses.map(refundStatusMapper),
        response.displayId,
        response.possibleToCancel,
        response.possibleToRequestAgain
    )
}

/**
 * Icon and modalAction go through their create factories, and modalData is null-checked so a
 * status without modal data maps to null, while the other fields are copied as given.
 */
val refundStatusMapper = { response: RefundStatusResponse.Status ->
    RefundStatus.Status(
        response.status.run(ApplicationStatus::create),
        response.icon.run(StatusIcon::create),
        response.title,
        response.caption,
        response.created,
        response.modalAction.run(ModalActionType::create),
        response.modalButton,
        response.modalData?.run(refundStatusModalDataMapper)
    )
}

/**
 * Passengers, calculations and surcharge share refundStatusItemMapper, so items in all three lists
 * take the same Item shape and keep their order.
 */
val refundStatusModalDataMapper = { response: RefundStatusResponse.Status.ModalData ->
    RefundStatus.Status.ModalData(
        response.isVoucher,
        response.totalRefundableAmount,
        response.refundServiceFee,
        response.passengers.map(refundStatusItemMapper),
        response.calculations.map(refundStatusItemMapper),
        response.surcharge.map(refundStatusItemMapper)
    )
}

val refundStatusItemMapper = { response: RefundStatusResponse.Status.ModalData.Item ->
    RefundStatus.Status.ModalData.Item(
        response.title,
        response.value,
        response.type,
        response.count
    )
}
