/*
 * Contract that PromocodeRepository implements: promocodes are listed by email as a
 * FinancesResponse, and applied or cancelled per order and customer, with orderId before
 * customerId in each signature.
 */
package valnevik.com.cabinet.data.repository

import valnevik.com.cabinet.model.orders.response.PromocodeResponse
import valnevik.com.cabinet.model.response.FinancesResponse
import com.galnemex.networkkit.data.model.Result

interface IPromocodeRepository {
    suspend fun getPromocodes(email: String): Result<FinancesResponse>
    suspend fun applyPromocode(orderId: String, customerId: String, promocode: String): Result<PromocodeResponse>
    suspend fun cancelPromocode(orderId: String, customerId: String) : Result<PromocodeResponse>

}
