/*
 * Outcome of loading one platform order: either the loaded order or an error with an optional
 * message.
 */
package valnevik.com.cabinet.orders.ui

import valnevik.com.cabinet.orders.data.model.PlatformOrder

sealed class PlatformOrderState {
    data class OrderLoaded(
        val platformOrder: PlatformOrder
    ) : PlatformOrderState()

    data class Error(
        val message: String?
    ) : PlatformOrderState()
}
