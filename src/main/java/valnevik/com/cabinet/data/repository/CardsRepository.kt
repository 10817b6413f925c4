/*
 * Fetches a customer's card data by customer id through CabinetApi, awaiting each call inside
 * safeApiCall and returning its Result as is.
 */
package valnevik.com.cabinet.data.repository

import valnevik.com.cabinet.model.CustomerCardsResponse
import valnevik.com.networking.api.CabinetApi
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class CardsRepository(val api: CabinetApi) : ICardsRepository, BaseRepository() {
    /**
     * The Result carries a bare String, not a response model.
     */
    override suspend fun getAddCardLink(customerId: String): Result<String> {
        return safeApiCall {
            api.getAddCardLink(customerId).await()
        }
    }

    override suspend fun getCustomerCards(customerId: String): Result<CustomerCardsResponse> {
        return safeApiCall {
            api.getCustomerCards(customerId).await()
        }
    }

}
