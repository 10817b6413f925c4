/*
 * Keeps the auth token, refresh token, nonce and auth URL as strings in SharedPreferences under
 * fixed keys. Each getter returns null when its key was never saved or has been removed. Each
 * setter opens an editor, writes one key and calls apply, which updates the in-memory values at
 * once and writes to disk in the background. Only the two tokens have delete methods, so the nonce
 * and auth URL stay until they are overwritten.
 */
package valnevik.com.auth.domain.repository

import android.content.SharedPreferences

class LocalAuthRepository(private val preferences: SharedPreferences) {

    fun getToken(): String? {
        return preferences.getString("auth_token", null)
    }

    fun getRefreshToken(): String? {
        return preferences.getString("auth_refresh_token", null)
    }

    fun getNonce(): String? {
        return preferences.getString("nonce", null)
    }

    fun getAuthUrl(): String? {
        return preferences.getString("auth_url", null)
    }

    fun saveToken(token: String) {
        val editor = preferences.edit()
        editor.putString("auth_token", token)
        editor.apply()
    }

    fun saveRefreshToken(refreshToken: String) {
        val editor = preferences.edit()
        editor.putString("auth_refresh_token", refreshToken)
        editor.apply()
    }

    fun saveNonce(nonce: String) {
        val editor = preferences.edit()
        editor.putString("nonce", nonce)
        editor.apply()
    }

    fun saveAuthUrl(url: String) {
        val editor = preferences.edit()
        editor.putString("auth_url", url)
        editor.apply()
    }

    fun deleteToken() {
        val editor = preferences.edit()
        editor.remove("auth_token")
        editor.apply()
    }

    fun deleteRefreshToken() {
        val editor = preferences.edit()
        editor.remove("auth_refresh_token")
        editor.apply()
    }
}
