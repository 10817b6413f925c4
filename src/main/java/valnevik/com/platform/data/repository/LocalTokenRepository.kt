/*
 * Contract for saving a consumer token and reading stored tokens back.
 */
package valnevik.com.platform.data.repository

interface LocalTokenRepository {

    fun saveConsumerToken(token: String)

    fun getToken(): String?

    fun getConsumerToken(): String?
}
