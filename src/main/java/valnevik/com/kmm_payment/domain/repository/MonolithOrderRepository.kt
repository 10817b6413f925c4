package valnevik.com.kmm_payment.domain.repository

import valnevik.com.cabinet.model.orders.OrderDetailResponse
import com.galnemex.networkkit.data.model.Result

/**
 * Репозиторий для работы с данными о заказах Monolith
 */
interface MonolithOrderRepository {
    /**
     * The token may be null. The outcome comes back as a Result, not the bare response.
     */
    suspend fun getOrderDetails(
        platformOrderId: String,
        token: String?
    ): Result<OrderDetailResponse>
}
