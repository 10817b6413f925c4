/*
 * Results the order details view model emits to the screen: loading flags, errors, loaded
 * receipts, navigation targets and the list items to show.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.viewmodel

import valnevik.com.kmm_cabinet.order_details.presentation.model.ApplicationType
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import orders.domain.model.Application

/**
 * Состояния
 */
sealed class OrderDetailsState {
    data class LoadingState(val isLoading: Boolean) : OrderDetailsState()

    data class Error(val message: String? = null) : OrderDetailsState()

    data class FiscalReceiptError(val message: String? = null) : OrderDetailsState()

    data class FiscalReceiptLoaded(val url: String) : OrderDetailsState()

    /**
     * Both ids default to null, so either, both or neither may be set.
     */
    data class NavigateToProduct(
        val orderId: String? = null,
        val bookingId: String? = null,
    ) : OrderDetailsState()

    /**
     * The generated equals compares the ByteArray by reference, so two states holding equal bytes
     * are not equal.
     */
    data class ItineraryReceiptLoaded(val byteArray: ByteArray, val fileName: String) : OrderDetailsState()

    data class OpenService(
        val type: ApplicationType,
        val orderId: String,
        val productId: String
    ) : OrderDetailsState()

    data class ApplicationsOpened(val orderId: String, val applications: List<Application>, val isFromProduct: Boolean) : OrderDetailsState()

    data class SubmitList(val items: List<DelegateAdapterItem>) : OrderDetailsState()
}
