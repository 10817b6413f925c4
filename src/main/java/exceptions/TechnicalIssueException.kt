/*
 * Wraps the message of another exception in a new TechnicalIssueException and places it, along
 * with the path and outParams, into an ErrorDetails.
 */
package exceptions

import exceptions.model.ErrorDetails

class TechnicalIssueException(override val message: String?) : Exception() {
    companion object {
        fun getErrorDetails(path: String, outParams: Any, exception: Exception) =
            ErrorDetails(path, outParams, Unit, "", TechnicalIssueException(exception.message))
    }
}
