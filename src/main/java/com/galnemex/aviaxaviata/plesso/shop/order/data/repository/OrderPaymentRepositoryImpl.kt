/*
 * Builds the payment data for a shop order by chaining three remote calls: load the order, fetch
 * its payment bill by order id, then fetch payment methods by bill id. loadOrderPayment starts the
 * chain and maps the order response to BookedOrderInfo; getBillId then hands the bill to
 * getPaymentMethods. Each step stops at the first Result.Error and re-wraps its error details.
 * getSurchargePaymentMethods is a separate path that fetches methods for a given resource id
 * directly.
 */
package com.galnemex.aviaxaviata.plesso.shop.order.data.repository

import base.Result
import com.galnemex.aviaxaviata.plesso.shop.order.data.service.ShopOrderService
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.BookedOrderInfo
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.PaymentData
import com.galnemex.aviaxaviata.plesso.shop.order.domain.model.responseToBookedOrderMapper
import com.galnemex.aviaxaviata.plesso.shop.order.domain.repository.OrderPaymentRepository
import exceptions.TechnicalIssueException
import payment.data.entity.BillResponse
import payment.data.entity.PaymentMethodsResponse
import payment.data.service.PaymentService
import payment.domain.model.billResponseToPaymentOrderMapper

class OrderPaymentRepositoryImpl(
    private val shopOrderService: ShopOrderService,
    private val paymentService: PaymentService
) : OrderPaymentRepository {

    /**
     * An error from the bill call ends the chain before any payment methods lookup.
     */
    suspend fun getBillId(bookedOrderInfo: BookedOrderInfo): Result<PaymentData> {
        return when (val result = this.paymentService.getPaymentBill(bookedOrderInfo.orderId)) {
            is Result.Success -> getPaymentMethods(result.data, bookedOrderInfo)
            is Result.Error -> Result.Error(result.errorDetails)
        }
    }

    suspend fun getPaymentMethods(
        billData: BillResponse,
        bookedOrderInfo: BookedOrderInfo
    ): Result<PaymentData> {
        return when (val result = this.paymentService.getPaymentMethods(billData.id)) {
            is Result.Success -> {
                // The mapper runs inside try, so a failure while combining bill and methods
                // becomes a Result.Error built from the methods path and bill id instead of an
                // exception.
                try {
                    return Result.Success(
                        PaymentData(
                            bookedOrderInfo,
                            billResponseToPaymentOrderMapper(billData, result.data)
                        )
                    )
                } catch (e: Exception) {
                    val errorDetails =
                        TechnicalIssueException.getErrorDetails("payments/methods/${billData.id}", billData.id, e)
                    Result.Error(errorDetails)
                }
            }
            is Result.Error -> Result.Error(result.errorDetails)
        }
    }

    /**
     * Success is returned as the same object; an error is copied into a new Result.Error carrying
     * the same details.
     */
    override suspend fun getSurchargePaymentMethods(resourceId: String): Result<PaymentMethodsResponse> {
        return when (val result = paymentService.getPaymentMethods(resourceId)) {
            is Result.Success -> result
            is Result.Error -> Result.Error(result.errorDetails)
        }
    }

    override suspend fun loadOrderPayment(orderId: String): Result<PaymentData> {
        return when (val booked = shopOrderService.getOrder(orderId)) {
            is Result.Success -> {
                val bookedOrderInfo = responseToBookedOrderMapper(booked.data)
                getBillId(bookedOrderInfo)
            }
            is Result.Error -> Result.Error(booked.errorDetails)
        }
    }
}
