/*
 * Reads the consumer token from the local token repository and passes it through unchanged,
 * possibly null.
 */
package valnevik.com.platform.domain.usecase

import valnevik.com.platform.data.repository.LocalTokenRepository

class GetConsumerTokenFromLocal(
    val localTokenRepository: LocalTokenRepository
) {
    operator fun invoke(): String? {
        return localTokenRepository.getConsumerToken()
    }
}
