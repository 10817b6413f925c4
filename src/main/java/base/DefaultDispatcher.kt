package base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where use cases run and hand back their results: the main thread, since the callers set
 * LiveData values in their result callbacks.
 */
val defaultDispatcher: CoroutineDispatcher = Dispatchers.Main
