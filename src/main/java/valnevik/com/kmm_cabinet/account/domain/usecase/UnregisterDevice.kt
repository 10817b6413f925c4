/*
 * Asks the repository to unregister a token for a user and maps its Result to an Either of Unit or
 * the failure.
 */
package valnevik.com.kmm_cabinet.account.domain.usecase

import base.Either
import base.SuspendableUseCase
import valnevik.com.kmm_cabinet.account.domain.model.UnregisterDeviceRequest
import valnevik.com.kmm_cabinet.account.domain.repository.UserRepository
import com.galnemex.networkkit.data.model.Result

class UnregisterDevice(
  private val repository: UserRepository
) : SuspendableUseCase<UnregisterDeviceRequest, Unit> {
  
  override suspend fun run(request: UnregisterDeviceRequest): Either<Throwable, Unit> {
    // Any success payload is dropped; only an Error carries information, passed left as its
    // exception.
    return when (val result = repository.unregisterDevice(request.userId, request.token)) {
      is Result.Success -> Either.Right(Unit)
      is Result.Error -> Either.Left(result.exception)
    }
  }
  
}
