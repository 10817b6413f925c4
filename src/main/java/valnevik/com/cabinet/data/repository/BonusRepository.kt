/*
 * Serves bonus actions through OrdersApi: each suspend method awaits its api call inside
 * safeApiCall and returns that Result unchanged. The class keeps no state beyond the api
 * reference.
 */
package valnevik.com.cabinet.data.repository

import valnevik.com.cabinet.model.BonusInfo
import valnevik.com.cabinet.model.orders.UseBonusResponse
import valnevik.com.cabinet.model.orders.VoidBonusResponse
import valnevik.com.networking.api.OrdersApi
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class BonusRepository(val api: OrdersApi) : IBonusRepository, BaseRepository() {
    override suspend fun cancelBonus(orderId: String, customerId: String) : Result<VoidBonusResponse> {
        return safeApiCall {
            api.cancelBonus(orderId, customerId).await()
        }
    }

    /**
     * Bonus info is keyed by email, while useBonus and cancelBonus pass the order and customer ids
     * in the same order they receive them.
     */
    override suspend fun getUserBonuses(email: String) : Result<BonusInfo> {
        return safeApiCall {
            api.getUserBonusInfo(email).await()
        }
    }

    override suspend fun useBonus(orderId: String, customerId: String) : Result<UseBonusResponse> {
        return safeApiCall {
            api.useBonus(orderId, customerId).await()
        }
    }

}
