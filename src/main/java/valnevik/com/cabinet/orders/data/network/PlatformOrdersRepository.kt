/*
 * Contract for loading one PlatformOrder by id, returned as a Result.
 */
package valnevik.com.cabinet.orders.data.network

import valnevik.com.cabinet.orders.data.model.PlatformOrder
import com.galnemex.networkkit.data.model.Result

interface PlatformOrdersRepository {
    suspend fun getOrder(orderId: String): Result<PlatformOrder>
}
