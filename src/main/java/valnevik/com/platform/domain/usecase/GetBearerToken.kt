/*
 * Returns the token held by the local token repository, or null, unchanged.
 */
package valnevik.com.platform.domain.usecase

import valnevik.com.platform.data.repository.LocalTokenRepository

class GetBearerToken(val localTokenRepository: LocalTokenRepository) {
    operator fun invoke(): String? {
        return localTokenRepository.getToken()
    }
}
