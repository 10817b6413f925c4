/*
 * Declares suspending user operations that report their outcome as a Result, which the two use
 * cases convert to Either.
 */
package valnevik.com.kmm_cabinet.account.domain.repository

import valnevik.com.cabinet.model.response.UserInfoResponse
import com.galnemex.networkkit.data.model.Result

interface UserRepository {

  suspend fun loadUserInfo(
    email: String,
    customerId: String
  ): Result<UserInfoResponse>

  suspend fun unregisterDevice(
    userId: String,
    token: String
  ): Result<Unit>

}
