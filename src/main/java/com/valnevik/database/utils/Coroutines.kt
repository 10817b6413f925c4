/*
 * Helpers run suspend loads on the IO dispatcher and pass their results to callbacks on the main
 * dispatcher; each call builds its own scope and returns a Job.
 */
package com.valnevik.database.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object  Coroutines {

    fun <T: Any> biLoad (loadOne:suspend() -> T?, loadTwo: suspend() -> T?, setValue: (T?, T?) -> Unit) : Job  {
        return CoroutineScope(Dispatchers.Main).launch {
            // loadTwo starts only after loadOne's result arrives, so the two loads run one after
            // another, not in parallel.
            val dataOne = io(loadOne)
            val dataTwo = io(loadTwo)
            setValue(dataOne, dataTwo)
        }
    }

    /**
     * Suspends the caller until the function finishes on the IO dispatcher, then returns its
     * result, which may be null.
     */
    suspend fun <T: Any> io(function: suspend() -> T?) = CoroutineScope(Dispatchers.IO).async {function()}.await()

    fun  <T: Any> ioThenMain(work: suspend () -> T?, callback: (T?) -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            val data = CoroutineScope(Dispatchers.IO).async {
                work()
            }.await()
            // Runs on the main dispatcher, so the callback may set LiveData values directly.
            callback(data)
        }
}
