/*
 * Drives an airline order details screen by loading data through use cases and publishing every
 * outcome through one LiveData of OrderDetailsState. dispatch routes UI actions to private
 * handlers. An order refresh fetches the application statuses and the order at the same time. It
 * then builds either an order-level list or, for a product screen or a single-booking order, loads
 * the product and builds a product-level list. The fields orderDetails, productDetails and
 * applications are shared by the list builders and by the navigation handlers. Those handlers emit
 * nothing until the matching loads have filled them.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import valnevik.com.kmm_cabinet.domain.usecase.LoadFiscalReceipt
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsApplicationsAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsBookingAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsFlightAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsHeaderAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsPassengersAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsPricingAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsRefundExchangeAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsTicketAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.model.ApplicationType
import valnevik.com.kmm_cabinet.order_details.presentation.model.ExtraServicesType
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import orders.domain.model.Application
import orders.domain.model.OrderDetails
import orders.domain.model.OrderStatusType
import orders.domain.model.Product
import orders.domain.params.LoadOrderDetailsParams
import orders.domain.params.LoadProductDetailsParams
import orders.domain.usecase.LoadAllStatusesUseCase
import orders.domain.usecase.LoadItineraryReceipt
import orders.domain.usecase.LoadOrderDetailsUseCase
import orders.domain.usecase.LoadProductDetailsUseCase

/**
 * screenType is mutable because fetchOrderDetails can switch an order screen to a product screen.
 * Every request takes its orderId from the current screenType.
 */
internal class AviaOrderDetailsViewModel(
    var screenType: OrderDetailsScreenType,
    private val loadOrderDetails: LoadOrderDetailsUseCase,
    private val loadProductDetails: LoadProductDetailsUseCase,
    private val loadFiscalReceipt: LoadFiscalReceipt,
    private val loadItineraryReceipt: LoadItineraryReceipt,
    private val loadAllStatuses: LoadAllStatusesUseCase
) : ViewModel() {

    /**
     * Both fields stay null until a successful load, and the list builders return an empty list
     * while the data they need is null.
     */
    var orderDetails: OrderDetails? = null
    var productDetails: Product? = null

    /**
     * One stream carries loading flags, list submissions, errors and one-off results, so each new
     * value replaces the last one the observer can read.
     */
    private val _orderDetailsState = MutableLiveData<OrderDetailsState>()
    val orderDetailsState: LiveData<OrderDetailsState> get() = _orderDetailsState

    /**
     * Filled only by a successful status load, which first clears it, so a failed refresh keeps
     * the previous entries.
     */
    private val applications = mutableListOf<Application>()


    /**
     * Rebuilds the whole order list from the current fields and submits it in one step.
     */
    fun constructOrderUI() {
        _orderDetailsState.value = OrderDetailsState.SubmitList(generateOrderItems())
    }

    fun constructProductUI() {
        _orderDetailsState.value = OrderDetailsState.SubmitList(generateProductItems())
    }

    /**
     * The when expression covers each action type, and each branch hands off to one private
     * handler.
     */
    fun dispatch(action: OrderDetailsAction) {
        when (action) {
            is OrderDetailsAction.DownloadFiscalReceipt -> downloadFiscalReceipt()
            is OrderDetailsAction.DownloadItineraryReceipt -> downloadItineraryReceipt()
            is OrderDetailsAction.LoadOrderDetails -> fetchOrderDetails(action.fromSwipe)
            is OrderDetailsAction.NavigateToService -> navigateToService(action.type)
            is OrderDetailsAction.OpenApplications -> openApplications()
        }
    }

    /**
     * Loading is set before the request and cleared after either branch. A null success payload is
     * published as an empty value through orEmpty.
     */
    private fun downloadFiscalReceipt() {
        _orderDetailsState.value = OrderDetailsState.LoadingState(true)
        viewModelScope.launch {
            loadFiscalReceipt.invoke(screenType.orderId).fold(
                onLeft = {
                    _orderDetailsState.value = OrderDetailsState.FiscalReceiptError(it.message)
                },
                onRight = {
                    _orderDetailsState.value = OrderDetailsState.FiscalReceiptLoaded(it.orEmpty())
                }
            )
            _orderDetailsState.value = OrderDetailsState.LoadingState(false)
        }
    }

    /**
     * On success the file is named after the order number. If orderDetails is null, no receipt is
     * published, but loading is still cleared.
     */
    private fun downloadItineraryReceipt() {
        _orderDetailsState.value = OrderDetailsState.LoadingState(true)
        loadItineraryReceipt.invoke(screenType.orderId) { either ->
            either.fold(
                onLeft = {
                    _orderDetailsState.value = OrderDetailsState.Error(it.exception.message)
                },
                onRight = { bytes ->
                    orderDetails?.let {
                        _orderDetailsState.value =
                            OrderDetailsState.ItineraryReceiptLoaded(
                                byteArray = bytes,
                                fileName = it.number
                            )
                    }
                }
            )
            _orderDetailsState.value = OrderDetailsState.LoadingState(false)
        }
    }

    /**
     * A swipe refresh skips the loading flags here. Both requests start concurrently, and statuses
     * are awaited first, so applications is filled before any list is built from the order.
     */
    private fun fetchOrderDetails(fromSwipe: Boolean) {
        if (!fromSwipe) _orderDetailsState.value = OrderDetailsState.LoadingState(true)
        viewModelScope.launch {
            val applicationDetailsCompletableDeferred = async {
                loadAllStatuses.run(screenType.orderId)
            }
            val orderDetailsCompletableDeferred = async {
                loadOrderDetails.run(LoadOrderDetailsParams(screenType.orderId))
            }

            // A failed status load is ignored, and the order is still processed.
            applicationDetailsCompletableDeferred.await().fold(
                onLeft = {

                },
                onRight = {
                    applications.clear()
                    applications.addAll(it.filter { it.serviceType != ExtraServicesType.ADD_CHILD.value })
                }
            )

            orderDetailsCompletableDeferred.await().fold(
                onLeft = {
                    _orderDetailsState.value = OrderDetailsState.Error(it.exception.message)
                },
                onRight = {
                    orderDetails = it
                    if (screenType is OrderDetailsScreenType.Product) {
                        // The cast is needed because screenType is a mutable property and cannot
                        // be smart-cast.
                        fetchProductDetails(productId = (screenType as OrderDetailsScreenType.Product).productId)
                    } else {
                        // With two or more bookings the order list is shown. With exactly one
                        // booking the screen becomes that booking's product, and with none nothing
                        // is built.
                        if (it.bookings.size > 1) {
                            constructOrderUI()
                        } else {
                            it.bookings.firstOrNull()?.let {
                                // For example, an Order screen whose order has one booking with id
                                // B becomes Product(orderId, B), so later refreshes take the
                                // product branch directly.
                                screenType = OrderDetailsScreenType.Product(
                                    orderId = orderDetails!!.id,
                                    productId = it.id
                                )
                                fetchProductDetails(productId = it.id)
                            }
                        }
                    }
                }
            )

            // On the product path fetchProductDetails also clears loading in its own callback.
            if (!fromSwipe) _orderDetailsState.value = OrderDetailsState.LoadingState(false)
        }
    }

    /**
     * The order id comes from screenType, and the product id is passed in because it may differ
     * from the stored screen's.
     */
    private fun fetchProductDetails(productId: String) {
        loadProductDetails.invoke(LoadProductDetailsParams(screenType.orderId, productId)) { either ->
            either.fold(
                onLeft = {
                    _orderDetailsState.value = OrderDetailsState.Error(it.exception.message)
                },
                onRight = {
                    productDetails = it
                    constructProductUI()
                }
            )
            // This runs after both branches and regardless of fromSwipe.
            _orderDetailsState.value = OrderDetailsState.LoadingState(false)
        }
    }

    /**
     * Builds the list in display order: the applications banner, the header, one item per booking,
     * then pricing.
     */
    private fun generateOrderItems(): MutableList<DelegateAdapterItem> {
        val modelItems = mutableListOf<DelegateAdapterItem>()
        orderDetails?.let {
            // Any status outside the four PROCESS_* values counts as processed.
            val isProcessed =
                orderDetails?.status != OrderStatusType.PROCESS_PENDING &&
                        orderDetails?.status != OrderStatusType.PROCESS_MANUALLY &&
                        orderDetails?.status != OrderStatusType.PROCESS_IN_PROGRESS &&
                        orderDetails?.status != OrderStatusType.PROCESS_ERROR

            // The banner shows the number of stored applications and appears only for processed
            // orders.
            if (applications.isNotEmpty() && isProcessed) {
                modelItems += AviaOrderDetailsApplicationsAdapterModel(applications.size)
            }

            // The passenger count is read from the first booking only.
            modelItems += AviaOrderDetailsHeaderAdapterModel(
                status = it.status,
                orderNumber = it.number,
                passengerCount = it.bookings.first().passengersCount,
                wenrix = false,
                showDocumentButton = isProcessed && it.status != OrderStatusType.REFUND_OK,
                screenType = screenType
            )
            modelItems += it.bookings.map { booking ->
                AviaOrderDetailsBookingAdapterModel(
                    booking = booking,
                    orderId = it.id
                )
            }
            // Document buttons on the header and pricing use the same rule, which hides them for
            // REFUND_OK.
            modelItems += AviaOrderDetailsPricingAdapterModel(
                orderPricing = it.orderPrice,
                showDocumentButton = isProcessed && it.status != OrderStatusType.REFUND_OK
            )
        }
        return modelItems
    }

    /**
     * Builds nothing unless both the order and the product are loaded.
     */
    private fun generateProductItems(): MutableList<DelegateAdapterItem> {
        val modelItems = mutableListOf<DelegateAdapterItem>()
        orderDetails?.let { order ->
            productDetails?.let { product ->

                val isSingleBooking = order.bookings.size == 1
                // Because && binds tighter than ||, PROCESS_ERROR counts as processed only when
                // wenrix is true. For example, PROCESS_ERROR with wenrix false gives false, while
                // any non-PROCESS status gives true.
                val isProcessed = product.status == OrderStatusType.PROCESS_ERROR && product.wenrix ||
                        product.status != OrderStatusType.PROCESS_PENDING &&
                        product.status != OrderStatusType.PROCESS_MANUALLY &&
                        product.status != OrderStatusType.PROCESS_IN_PROGRESS &&
                        product.status != OrderStatusType.PROCESS_ERROR

                if (applications.isNotEmpty() && isProcessed) {
                    modelItems += AviaOrderDetailsApplicationsAdapterModel(applications.size)
                }

                modelItems += AviaOrderDetailsHeaderAdapterModel(
                    status = product.status,
                    label = product.label,
                    orderNumber = if (screenType is OrderDetailsScreenType.Order) order.number else product.providerReference,
                    passengerCount = product.passengersCount,
                    wenrix = product.wenrix,
                    showDocumentButton = isProcessed && product.status != OrderStatusType.REFUND_OK,
                    screenType = screenType
                )
                modelItems += product.flights.map { flight ->
                    AviaOrderDetailsFlightAdapterModel(
                        flight = flight,
                        fareRules = product.fareRules?.filter { it.bigRules != null }
                            ?.map { it.bigRules ?: "" } ?: emptyList()
                    )
                }
                modelItems += AviaOrderDetailsPassengersAdapterModel(product.passengers)
                // Tickets and the refund/exchange entry appear only for processed products that
                // are not REFUND_OK. The ticket item also needs at least one ticket.
                if (isProcessed && product.status != OrderStatusType.REFUND_OK) {
                    if (product.tickets.isNotEmpty()) {
                        modelItems += AviaOrderDetailsTicketAdapterModel(
                            tickets = product.tickets
                        )
                    }
                    modelItems += AviaOrderDetailsRefundExchangeAdapterModel()
                }

                // Order pricing is attached to the product view only when the order has exactly
                // one booking.
                if (isSingleBooking) {
                    modelItems += AviaOrderDetailsPricingAdapterModel(
                        orderPricing = order.orderPrice,
                        showDocumentButton = isProcessed && product.status != OrderStatusType.REFUND_OK
                    )
                }
            }
        }
        return modelItems
    }

    /**
     * Emits nothing unless both the order and the product are loaded. REFUND and EXCHANGE build
     * the same state and differ only by type.
     */
    private fun navigateToService(type: ApplicationType) {
        if (orderDetails != null && productDetails != null) {
            _orderDetailsState.value = when (type) {
                ApplicationType.REFUND -> OrderDetailsState.OpenService(
                    type,
                    orderId = orderDetails!!.id,
                    productId = productDetails!!.id
                )

                ApplicationType.EXCHANGE -> OrderDetailsState.OpenService(
                    type,
                    orderId = orderDetails!!.id,
                    productId = productDetails!!.id
                )
            }
        }

    }

    /**
     * isFromProduct reflects the current screenType, which may already have been switched from an
     * order screen.
     */
    private fun openApplications() {
        orderDetails?.let {
            _orderDetailsState.value = OrderDetailsState.ApplicationsOpened(
                orderId = orderDetails!!.id,
                applications = applications,
                isFromProduct = screenType is OrderDetailsScreenType.Product
            )
        }
    }

}
