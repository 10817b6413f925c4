/*
 * Formats an error response entry for display as its own message.
 */
package valnevik.com.airflow.presentation.viewmodel

import exceptions.ErrorResponse

object ErrorMessageFormatter: (ErrorResponse.Error) -> CharSequence{
    override fun invoke(error: ErrorResponse.Error): CharSequence = error.message!!
}
