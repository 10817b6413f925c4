/*
 * Error text, given as a nullable string or a nullable resource id.
 */
package valnevik.com.kmm_payment.presentation.result

sealed class ErrorMessage {
    data class StringMessage(val value: String? = null) : ErrorMessage()
    data class ResourceMessage(val valueRes: Int? = null) : ErrorMessage()
}
