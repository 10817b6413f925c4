/*
 * Plain holder pairing a code with a hash, without a serialization annotation.
 */
package oauth.data.entity

data class PhoneCodeRequest(
    val code: String,
    val hash: String
)
