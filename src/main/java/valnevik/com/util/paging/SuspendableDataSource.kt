/*
 * Gives a PageKeyedDataSource its own coroutine scope: coroutines launched from a subclass run on
 * the main dispatcher under one job that onCleared cancels.
 */
package valnevik.com.util.paging

import androidx.paging.PageKeyedDataSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class SuspendableDataSource<K, V> : PageKeyedDataSource<K, V>(), CoroutineScope {
    val main: MainCoroutineDispatcher = Dispatchers.Main
    var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + main

    fun onCleared() {
        // Cancels every coroutine started in this scope; the job is not replaced, so later
        // launches here start already cancelled.
        job.cancel()
    }
}
