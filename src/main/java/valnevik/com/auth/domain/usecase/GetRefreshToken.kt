/*
 * Reads the stored refresh token, or null if none has been saved.
 */
package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class GetRefreshToken(private val repository: LocalAuthRepository) {
    operator fun invoke() = repository.getRefreshToken()
}
