/*
 * Single-method use case whose run returns either a value or an Exception, which invoke hands
 * straight to onResult.
 */
package valnevik.com.common.usecase

import valnevik.com.util.functional.Either

fun interface BaseUseCase<out TYPE: Any, in PARAMS> {
    suspend operator fun invoke(params: PARAMS, onResult: (Either<TYPE, Exception>) -> Unit) =
            onResult(run(params))

    suspend fun run(params: PARAMS): Either<TYPE, Exception>
}
