/*
 * Domain form of the add-phone response: the returned hash and its expireIn value.
 */
package oauth.domain.model

data class OauthPhoneHash(
    val hash: String,
    val expireIn: Long,
)
