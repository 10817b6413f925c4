/*
 * Bundles a user id and token, the input UnregisterDevice unpacks.
 */
package valnevik.com.kmm_cabinet.account.domain.model

data class UnregisterDeviceRequest(val userId: String, val token: String)
