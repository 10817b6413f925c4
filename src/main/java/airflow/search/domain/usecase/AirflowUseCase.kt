/*
 * Gives each use case its own coroutine scope on the default dispatcher. The supervisor job keeps
 * one failed child from cancelling its siblings, and the handler prints uncaught exceptions
 * instead of propagating them.
 */
package airflow.search.domain.usecase

import base.defaultDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class AirflowUseCase<in Params, out Type> : CoroutineScope {
    val job = SupervisorJob()
    /**
     * As a getter, this reads exceptionHandler only when it is accessed, after construction, and
     * it reuses the same job each time.
     */
    override val coroutineContext: CoroutineContext
        get() = defaultDispatcher + job + exceptionHandler

    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            System.out.print("Error in MainScope ${exception.message}")
        }
    }
}
