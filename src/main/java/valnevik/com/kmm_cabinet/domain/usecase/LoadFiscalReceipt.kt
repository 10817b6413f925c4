/*
 * Turns the repository's Result for a receipt request into an Either: Success becomes Right
 * holding only the receipt URL, and Error becomes Left with its exception.
 */
package valnevik.com.kmm_cabinet.domain.usecase

import base.Either
import base.SuspendableUseCase

import valnevik.com.kmm_cabinet.domain.repository.MonolithOrdersRepository

import com.galnemex.networkkit.data.model.Result

class LoadFiscalReceipt(
    private val repository: MonolithOrdersRepository
) : SuspendableUseCase<String, String?> {

    override suspend fun run(input: String): Either<Throwable, String?> {
        // input is the order ID.
        val result = repository.loadFiscalReceipt(input)
        // Right can hold null when the reply had no receipt_url, so callers must treat a null URL
        // as a success without a receipt.
        return when (result) {
            is Result.Success -> Either.Right(result.data.receiptUrl)
            is Result.Error -> Either.Left(result.exception)
        }

    }

}
