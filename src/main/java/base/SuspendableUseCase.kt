/*
 * A use-case contract whose invoke only forwards to run, so instances can be called like
 * functions.
 */
package base

interface SuspendableUseCase<in Params, out Type> {
    suspend fun run(params: Params): Either<Throwable, Type>

    suspend operator fun invoke(params: Params): Either<Throwable, Type> = run(params)
}
