/*
 * Contract that BonusRepository implements: bonus info is fetched by email, while use and cancel
 * act on an order and customer id, each suspending and returning a Result.
 */
package valnevik.com.cabinet.data.repository

import valnevik.com.cabinet.model.BonusInfo
import valnevik.com.cabinet.model.orders.UseBonusResponse
import valnevik.com.cabinet.model.orders.VoidBonusResponse
import com.galnemex.networkkit.data.model.Result

interface IBonusRepository {
    suspend fun getUserBonuses(email: String) : Result<BonusInfo>
    suspend fun useBonus(orderId: String, customerId: String): Result<UseBonusResponse>
    suspend fun cancelBonus(orderId: String, customerId: String): Result<VoidBonusResponse>

}
