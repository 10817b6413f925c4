package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class GetAuthUrl(private val repository: LocalAuthRepository) {
    /**
     * Null when nothing is stored under auth_url.
     */
    operator fun invoke() = repository.getAuthUrl()
}
