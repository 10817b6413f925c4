/*
 * Holds either Success with non-null data or Error with ErrorDetails; Error is a Result<Nothing>,
 * so it fits any Result<T>.
 */
package base

import exceptions.model.ErrorDetails

sealed class Result<out T : Any> {
    data class Success<out T : Any>(
        val data: T
    ) : Result<T>()

    data class Error(
        val errorDetails: ErrorDetails
    ) : Result<Nothing>()
}
