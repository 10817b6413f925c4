/*
 * Converts a domain Application into ApplicationShortInfo, flattening its passengers and flights
 * into display strings.
 */
@file:JvmName("ApplicationShortInfoKt")

package valnevik.com.kmm_cabinet.order_details.presentation.model

import orders.domain.model.Application
import orders.domain.model.ApplicationStatus
import statuses.domain.model.StatusListItemType

/**
 * Any type other than EXCHANGE maps to REFUND, and only the CANCELLED, IMPOSSIBLE and EXPIRED
 * statuses count as cancelled.
 */
val applicationMapper: (Application) -> ApplicationShortInfo = { application ->
    ApplicationShortInfo(
        id = application.id,
        productId = application.productId,
        displayId = application.displayId,
        title = application.title,
        type = if (application.type == StatusListItemType.EXCHANGE) ApplicationType.EXCHANGE else ApplicationType.REFUND,
        isCancelled = listOf(
            ApplicationStatus.CANCELLED,
            ApplicationStatus.IMPOSSIBLE,
            ApplicationStatus.EXPIRED
        ).contains(application.status),
        passengers = application.passengers.joinToString { it.fullName.orEmpty() },
        route = application.flights?.joinToString {
            // Legs join with the default ", " separator, so two legs give "A — B, B — A"; null
            // flights give an empty route.
            it.departure.city + " — " + it.arrival.city
        } ?: ""
    )
}
