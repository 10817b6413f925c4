/*
 * Stores the refresh token, overwriting any earlier one, until DeleteRefreshToken clears it.
 */
package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class SaveRefreshToken(private val repository: LocalAuthRepository) {
    operator fun invoke(refreshToken: String) {
        repository.saveRefreshToken(refreshToken)
    }
}
