/*
 * Contract for loading a user by token, reporting success or failure as a Result.
 */
package valnevik.com.auth.domain.repository

import valnevik.com.cabinet.model.User
import com.galnemex.networkkit.data.model.Result

interface AuthRepository {
    suspend fun getUser(token: String): Result<User>
}
