/*
 * Removes the stored refresh token, so a later GetRefreshToken returns null.
 */
package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class DeleteRefreshToken(private val repository: LocalAuthRepository) {
    operator fun invoke() {
        repository.deleteRefreshToken()
    }
}
