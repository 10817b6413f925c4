/*
 * Handles promocodes through CabinetApi, awaiting each call inside safeApiCall and returning its
 * Result unchanged. The class keeps no state beyond the api reference.
 */
package valnevik.com.cabinet.data.repository

import valnevik.com.cabinet.model.orders.response.PromocodeResponse
import valnevik.com.cabinet.model.response.FinancesResponse
import valnevik.com.networking.api.CabinetApi
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class PromocodeRepository(val api: CabinetApi) : IPromocodeRepository, BaseRepository() {
    override suspend fun applyPromocode(orderId: String, customerId: String, promocode: String): Result<PromocodeResponse> {
        // Here and in cancelPromocode, customerId goes to the api before orderId, the reverse of
        // the order of this method's parameters.
        return safeApiCall {
            api.applyPromocode(customerId, orderId, promocode).await()
        }
    }

    override suspend fun cancelPromocode(orderId: String, customerId: String) : Result<PromocodeResponse> {
        return safeApiCall {
            api.cancelPromocode(customerId, orderId).await()
        }
    }

    /**
     * Promocodes are read through loadFinances, so the Result holds a whole FinancesResponse.
     */
    override suspend fun getPromocodes(email: String): Result<FinancesResponse> {
        return safeApiCall {
            api.loadFinances(email).await()
        }
    }
}
