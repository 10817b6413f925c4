/*
 * Fetches user info through the repository and turns its Result into an Either: the response goes
 * right, the error's exception goes left.
 */
package valnevik.com.kmm_cabinet.account.domain.usecase

import base.Either
import base.SuspendableUseCase
import valnevik.com.cabinet.model.response.UserInfoResponse
import valnevik.com.kmm_cabinet.account.domain.model.UserInfoRequest
import valnevik.com.kmm_cabinet.account.domain.repository.UserRepository
import com.galnemex.networkkit.data.model.Result

class LoadUserInfo(
  private val repository: UserRepository
) : SuspendableUseCase<UserInfoRequest, UserInfoResponse> {
  
  override suspend fun run(request: UserInfoRequest): Either<Throwable, UserInfoResponse> {
    // This when is an expression with no else, so it must cover every Result case to compile.
    return when (val result = repository.loadUserInfo(request.email, request.customerId)) {
      is Result.Success -> Either.Right(result.data)
      is Result.Error -> Either.Left(result.exception)
    }
  }
  
}
