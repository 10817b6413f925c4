/*
 * Keeps the consumer token in SharedPreferences under a single key, and getToken returns that same
 * stored value.
 */
package valnevik.com.platform.data.repository

import android.content.SharedPreferences

internal class LocalTokenRepositoryImpl(private val preferences: SharedPreferences) :
    LocalTokenRepository {

    override fun saveConsumerToken(token: String) = with(preferences.edit()) {
        putString(ANONYME_CONSUMER_TOKEN_KEY, token)
        apply()
    }

    override fun getToken(): String? = getConsumerToken()

    override fun getConsumerToken(): String? {
        // Returns null until saveConsumerToken has run, because null is the default passed here.
        return preferences.getString(ANONYME_CONSUMER_TOKEN_KEY, null)
    }
}

private const val ANONYME_CONSUMER_TOKEN_KEY = "consumer_token"
