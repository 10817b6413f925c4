/*
 * Stores the nonce, replacing any earlier value, for GetNonce to read.
 */
package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class SaveNonce(private val repository: LocalAuthRepository) {
    operator fun invoke(nonce: String) {
        repository.saveNonce(nonce)
    }
}
