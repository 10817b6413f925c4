/*
 * Serves PlatformOrdersRepository by calling PlatformOrdersApi inside safeApiCall, yielding a
 * Result.
 */
package valnevik.com.cabinet.orders.data.network

import valnevik.com.cabinet.orders.data.model.PlatformOrder
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

internal class PlatformOrdersRepositoryImpl(private val ordersApi: PlatformOrdersApi) :
    BaseRepository(), PlatformOrdersRepository {

    override suspend fun getOrder(orderId: String): Result<PlatformOrder> {
        return safeApiCall {
            // The API method suspends and returns the order directly, so no await is needed.
            ordersApi.getOrder(orderId)
        }
    }
}
