/*
 * Hands a consumer token to the local token repository to store and returns nothing to the caller.
 */
package valnevik.com.platform.domain.usecase

import valnevik.com.platform.data.repository.LocalTokenRepository

class SaveConsumerToken(val localTokenRepository: LocalTokenRepository) {
    operator fun invoke(token: String) {
        localTokenRepository.saveConsumerToken(token)
    }
}
