/*
 * Polls the refund status repository up to ten times, waiting five seconds before each call, and
 * returns on the first response that decides the outcome. A response with status 4 or 6 comes back
 * on the left side, and any other status, including a missing one, comes back as an exception on
 * the right side. A transport error also comes back on the right side.
 */
package valnevik.com.railways.refunds.confirmation.domain

import valnevik.com.railways.refunds.confirmation.data.IRefundStatusRepository
import valnevik.com.railways.refunds.confirmation.data.RefundStatusRequest
import valnevik.com.railways.refunds.confirmation.data.RefundStatusResponse
import valnevik.com.util.functional.Either
import com.galnemex.networkkit.data.model.Result
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay

internal class CheckRefundStatus(
    private val repository: IRefundStatusRepository
) : CheckRefundStatusUseCase {

    override suspend fun run(request: RefundStatusRequest): Either<RefundStatusResponse, Exception> {

        // The delay comes before the call, so even the first check waits five seconds, and the
        // longest possible run is about fifty seconds of waiting.
        repeat(10) {
            delay(5000L)

            when (val response = repository.checkRefundStatus(request)) {

                is Result.Success -> when (response.data.refund?.refund_info?.status) {

                    // Not final yet: poll again
                    0 -> Unit

                    4, 6 -> return Either.Left(response.data)

                    // Not final yet: poll again
                    9 -> Unit

                    else -> return Either.Right(response.data.getError())
                }

                is Result.Error -> return Either.Right(response.exception)

            }
        }

        // This point is reached only when all ten responses carried status 0 or 9, so the timeout
        // exception means no final status ever arrived.
        return Either.Right(SocketTimeoutException())
    }

}
