/*
 * User intents the order details view model handles; as a sealed hierarchy they can be matched
 * exhaustively, and only two of them carry data.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.viewmodel

import valnevik.com.kmm_cabinet.order_details.presentation.model.ApplicationType

sealed class OrderDetailsAction {

    data class LoadOrderDetails(val fromSwipe: Boolean = false) : OrderDetailsAction()

    data class NavigateToService(val type: ApplicationType) : OrderDetailsAction()

    object DownloadItineraryReceipt : OrderDetailsAction()

    object DownloadFiscalReceipt : OrderDetailsAction()

    object OpenApplications : OrderDetailsAction()
}
