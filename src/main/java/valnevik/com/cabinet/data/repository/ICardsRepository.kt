/*
 * Contract that CardsRepository implements; both suspending calls take only a customer id and
 * return a Result.
 */
package valnevik.com.cabinet.data.repository

import valnevik.com.cabinet.model.CustomerCardsResponse
import com.galnemex.networkkit.data.model.Result

interface ICardsRepository {
    suspend fun getAddCardLink(customerId: String): Result<String>
    suspend fun getCustomerCards(customerId: String): Result<CustomerCardsResponse>
}
