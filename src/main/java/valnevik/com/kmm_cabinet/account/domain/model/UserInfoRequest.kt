/*
 * Bundles email and customer id, which LoadUserInfo passes on unchanged.
 */
package valnevik.com.kmm_cabinet.account.domain.model

data class UserInfoRequest(val email: String, val customerId: String)
