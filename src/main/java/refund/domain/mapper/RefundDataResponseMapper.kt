/*
 * Maps a refund data response into the domain RefundData tree. refundDataResponseMapper hands the
 * booking to orderDetailsBookingResponseMapper and each section to refundSectionMapper.
 * refundSectionMapper in turn maps its optional condition and its items.
 */
package refund.domain.mapper

import orders.domain.mapper.orderDetailsBookingResponseMapper

import refund.data.model.RefundDataResponse
import refund.domain.model.RefundData
import refund.domain.model.SectionKey
import refund.domain.model.SectionType

/**
 * isVoucher and refundServiceFee are copied as given, and sections keep the response order.
 */
val refundDataResponseMapper = { response: RefundDataResponse ->
    RefundData(
        response.isVoucher,
        response.refundServiceFee,
        response.booking.run(orderDetailsBookingResponseMapper),
        response.sections.map(refundSectionMapper)
    )
}

val refundSectionItemMapper = { response: RefundDataResponse.RefundSection.Item ->
    RefundData.Section.Item(
        response.title,
        response.value,
        response.disabled,
        response.caption
    )
}

val refundSectionConditionMapper = { response: RefundDataResponse.RefundSection.Condition ->
    RefundData.Section.Condition(
        response.field,
        response.condition,
        response.value
    )
}

/**
 * A missing condition or fieldOptions yields null, and only the placeholder of fieldOptions is
 * kept, while key and view go through their create factories.
 */
val refundSectionMapper = { response: RefundDataResponse.RefundSection ->
    RefundData.Section(
        response.title,
        response.key.run(SectionKey::create),
        response.multiple,
        response.view.run(SectionType::create),
        response.condition?.run(refundSectionConditionMapper),
        response.fieldOptions?.placeholder,
        response.items.map(refundSectionItemMapper)
    )
}
