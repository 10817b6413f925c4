/*
 * Removes the stored auth token, so a later GetToken returns null.
 */
package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class DeleteToken(private val repository: LocalAuthRepository) {
    operator fun invoke() {
        repository.deleteToken()
    }
}
