package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class GetNonce(private val repository: LocalAuthRepository) {
    /**
     * Null when nothing is stored under nonce.
     */
    operator fun invoke() = repository.getNonce()
}
