/*
 * Closed set of request states; Success carries a typed payload, Error a nullable message.
 */
package valnevik.com.cabinet.orders.data

sealed class RequestState{
  object Loading : RequestState()
  object Loaded: RequestState()
  object DefaultError: RequestState()

  data class Success<T>(val data: T) : RequestState()
  data class Error(val message: String?) : RequestState()
}
