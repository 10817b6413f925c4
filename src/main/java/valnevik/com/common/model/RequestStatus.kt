/*
 * Tri-state wrapper for a request, typed by R: loading, failed with an exception, or finished with
 * a result.
 */
package valnevik.com.common.model

sealed class RequestStatus<R> {

    data class Loading<R>(val loading: Boolean = true): RequestStatus<R>()

    data class Error<R>(val error: Exception): RequestStatus<R>()

    data class Result<R>(val result: R): RequestStatus<R>()

}
