/*
 * Stores the auth token, overwriting any earlier one, until DeleteToken clears it.
 */
package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class SaveToken(private val repository: LocalAuthRepository) {
    operator fun invoke(token: String) {
        repository.saveToken(token)
    }
}
