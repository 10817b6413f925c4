/*
 * Plain holder wrapping a single phone string, without a serialization annotation.
 */
package oauth.data.entity

data class PhoneNumberRequest(
    val phone: String
)
