/*
 * Stores the auth URL, replacing any earlier value, for GetAuthUrl to read.
 */
package valnevik.com.auth.domain.usecase

import valnevik.com.auth.domain.repository.LocalAuthRepository

class SaveAuthUrl(private val repository: LocalAuthRepository) {
    operator fun invoke(url: String) {
        repository.saveAuthUrl(url)
    }
}
