/*
 * Abstract use case whose run returns either a value or a Throwable, which invoke forwards
 * unchanged to onResult.
 */
package valnevik.com.common.usecase

import valnevik.com.util.functional.Either

abstract class UseCase<out TYPE: Any, in PARAMS> {
    abstract suspend fun run(params: PARAMS): Either<TYPE, Throwable>
    suspend operator fun invoke(params: PARAMS, onResult: (Either<TYPE, Throwable>) -> Unit) {
        onResult(run(params))
    }
}
