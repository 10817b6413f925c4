package orders.domain.mapper

import orders.data.model.LabelResponse
import orders.domain.model.LabelType
import orders.domain.model.OrderListItem

/**
 * Mapper для перевода из сущности [LabelResponse] в сущность [OrderListItem.Label].
 */
internal val labelResponseMapper: (LabelResponse) -> OrderListItem.Label = { response ->
    OrderListItem.Label(
        type = LabelType.create(response.type),
        title = response.title,
    )
}
