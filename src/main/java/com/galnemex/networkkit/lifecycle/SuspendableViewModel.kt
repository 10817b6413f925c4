/*
 * Gives view models a coroutine scope that runs on the main dispatcher under a single Job, and
 * cancels that Job's children when the view model is cleared.
 */
package com.galnemex.networkkit.lifecycle

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

abstract class SuspendableViewModel : ViewModel(), CoroutineScope {

    private val main = Dispatchers.Main
    val io = Dispatchers.IO
    var job: Job = Job()
        private set
    override val coroutineContext: CoroutineContext
        get() = job + main

    override fun onCleared() {
        super.onCleared()
        // Only the children are cancelled, so the Job itself stays active.
        coroutineContext.cancelChildren()
    }
}
