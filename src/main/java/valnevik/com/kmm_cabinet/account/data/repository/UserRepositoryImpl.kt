/*
 * Bridges the domain UserRepository to the Retrofit UserService: each method passes its service
 * call as a lambda to safeApiCall, inherited from BaseRepository, and returns that Result
 * unchanged.
 */
package valnevik.com.kmm_cabinet.account.data.repository

import valnevik.com.cabinet.model.response.UserInfoResponse
import valnevik.com.kmm_cabinet.account.data.service.UserService
import valnevik.com.kmm_cabinet.account.domain.repository.UserRepository

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class UserRepositoryImpl(private val userService: UserService) : BaseRepository(),
    UserRepository {
    override suspend fun loadUserInfo(email: String, customerId: String): Result<UserInfoResponse> {
        return safeApiCall { userService.loadUserInfo(email, customerId) }
    }

    /**
     * The service's unregisterDevice returns nothing, so this Result is typed Unit.
     */
    override suspend fun unregisterDevice(userId: String, token: String): Result<Unit> {
        return safeApiCall { userService.unregisterDevice(userId, token) }
    }
}
