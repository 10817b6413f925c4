/*
 * Runs a subclass's suspending run in the use case's own coroutine scope and passes the Either
 * result to a callback, so callers need not suspend. Every invoke launches a separate child of one
 * shared job.
 */
package base

import exceptions.model.ErrorDetails
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class ScopedUseCase<Params: Any, out Type : Any>: CoroutineScope {
    /**
     * A supervisor job means one failed launch does not cancel the scope or other running calls.
     */
    private val job = SupervisorJob()
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            print("Error in MainScope ${exception.message}")
        }
    }

    /**
     * Cancels only the running launches; the job itself stays active, so later invokes still
     * start.
     */
    open fun cancelJob() = job.cancelChildren()

    override val coroutineContext: CoroutineContext
        get() = defaultDispatcher + job + exceptionHandler

    abstract suspend fun run(params: Params): Either<ErrorDetails, Type>

    operator fun invoke(
        params: Params,
        onResult: (Either<ErrorDetails, Type>) -> Unit,
    ) {
        // onResult runs inside the launched coroutine on the scope's dispatcher, and only after
        // run returns.
        launch {
            val result = run(params)
            onResult(result)
        }
    }
}
