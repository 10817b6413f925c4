/*
 * Fetches the user through UserService, passing the token unchanged as the Authorization header
 * value; safeApiCall wraps the call in the Result that AuthRepository requires.
 */
package valnevik.com.auth.data.repository

import valnevik.com.auth.data.service.UserService
import valnevik.com.auth.domain.repository.AuthRepository
import com.galnemex.networkkit.data.repository.BaseRepository

class UserRepositoryImpl(private val userService: UserService) : BaseRepository(), AuthRepository {

    override suspend fun getUser(token: String) = safeApiCall { userService.getUser(token) }
}
