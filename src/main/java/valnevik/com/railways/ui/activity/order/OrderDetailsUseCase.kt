/*
 * Binds the base use case to a String parameter and order details output.
 */
package valnevik.com.railways.ui.activity.order

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.common.usecase.BaseUseCase

interface OrderDetailsUseCase : BaseUseCase<OrderDetailResponse, String>
