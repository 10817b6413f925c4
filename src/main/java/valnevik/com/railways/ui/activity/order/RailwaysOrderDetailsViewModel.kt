/*
 * Loads one order's details through a use case and publishes the outcome as a RequestStatus on
 * LiveData. getDetails sets Loading, then launches a coroutine whose callback result is folded
 * into handleSuccessResponse or handleErrorResponse. Each of these replaces the single shared
 * status value, so observers see only the latest state.
 */
package valnevik.com.railways.ui.activity.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.common.model.RequestStatus

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class RailwaysOrderDetailsViewModel(
    private val loadOrderDetails: OrderDetailsUseCase
) : SuspendableViewModel() {

    private val _detailsStatus = MutableLiveData<RequestStatus<OrderDetailResponse>>()
    val detailsStatus: LiveData<RequestStatus<OrderDetailResponse>> = _detailsStatus

    fun getDetails(orderId: String) {
        // Loading is posted synchronously, before the launch, so observers see it ahead of any
        // result or error.
        _detailsStatus.value = RequestStatus.Loading(true)
        launch {
            loadOrderDetails(orderId) {
                it.fold(this@RailwaysOrderDetailsViewModel::handleSuccessResponse,
                    this@RailwaysOrderDetailsViewModel::handleErrorResponse)
            }
        }
    }

    fun handleErrorResponse(e: Exception) {
        _detailsStatus.value = RequestStatus.Error(e)
    }

    fun handleSuccessResponse(response: OrderDetailResponse) {
        _detailsStatus.value = RequestStatus.Result(response)
    }

}
