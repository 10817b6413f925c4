/*
 * Keeps the consumer token and the user's token pair current. validate() is the entry point. With
 * no stored consumer token it requests one; otherwise it has the stored token checked and also
 * refreshes the user token. Results arrive through use case callbacks, and new tokens go to local
 * storage. A failed or impossible refresh clears the user tokens and posts Logout on
 * consumerTokenState.
 */
package valnevik.com.platform.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import authentication.consumer.data.entity.ConsumerCredentials
import authentication.consumer.domain.usecase.CheckConsumerToken
import authentication.consumer.domain.usecase.GetConsumerToken
import authentication.consumer.domain.usecase.RefreshUserToken

import valnevik.com.auth.domain.usecase.DeleteRefreshToken
import valnevik.com.auth.domain.usecase.DeleteToken
import valnevik.com.auth.domain.usecase.GetRefreshToken
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.domain.usecase.SaveRefreshToken
import valnevik.com.auth.domain.usecase.SaveToken
import valnevik.com.platform.domain.usecase.GetConsumerTokenFromLocal
import valnevik.com.platform.domain.usecase.SaveConsumerToken

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

class ConsumerTokenViewModel(
    val consumerCredentials: ConsumerCredentials,
    val checkConsumerToken: CheckConsumerToken,
    val getConsumerToken: GetConsumerToken,
    val getConsumerTokenFromLocal: GetConsumerTokenFromLocal,
    val saveConsumerToken: SaveConsumerToken,
    val getToken: GetToken,
    val getRefreshToken: GetRefreshToken,
    val refreshUserToken: RefreshUserToken,
    val deleteToken: DeleteToken,
    val deleteRefreshToken: DeleteRefreshToken,
    val saveToken: SaveToken,
    val saveRefreshToken: SaveRefreshToken
) : SuspendableViewModel() {

    /**
     * Only this class writes the state; observers get the read-only LiveData below.
     */
    private val _consumerTokenState = MutableLiveData<ConsumerTokenState>()
    val consumerTokenState: LiveData<ConsumerTokenState> get() = _consumerTokenState

    override fun onCleared() {
        super.onCleared()
        getConsumerToken.cancelJob()
        checkConsumerToken.cancelJob()
    }

    fun validate() {
        val consumerToken = getConsumerTokenFromLocal()
        // Null and empty both count as missing, so a new token is requested instead of checking a
        // stored one.
        if (consumerToken == null || consumerToken.isEmpty()) {
            requestConsumerToken()
        } else {
            fetchConsumerToken(consumerToken)
            refreshUserTokenIfNeeded()
        }
    }

    fun refreshUserTokenIfNeeded() {
        // Only a signed-in user, one with a stored token, is refreshed. Without a refresh token,
        // only the user token is deleted before Logout is posted.
        if (getToken() != null) {
            val refreshToken = getRefreshToken()

            if (refreshToken != null) {
                refreshUserToken(refreshToken) {
                    it.fold(
                        {
                            // On refresh failure both tokens are deleted before Logout is posted,
                            // so no stale session stays stored.
                            deleteToken()
                            deleteRefreshToken()
                            _consumerTokenState.value = ConsumerTokenState.Logout
                        },
                        { tokenData ->
                            tokenData.token?.let { saveToken(it) }
                            tokenData.refreshToken?.let { saveRefreshToken(it) }
                        }
                    )
                }
            } else {
                deleteToken()
                _consumerTokenState.value = ConsumerTokenState.Logout
            }
        }
    }

    fun fetchConsumerToken(token: String) {
        checkConsumerToken(token) {
            // A failed check also requests a new token. On success, expiresIn 3600 is under 86400,
            // so a new token is requested; 90000 keeps the current one.
            it.fold(
                { requestConsumerToken() },
                {
                    // Invalid or expiring within a day: request a new token
                    if (!it.isValid || it.expiresIn < 86400) requestConsumerToken()
                }
            )
        }
    }

    fun requestConsumerToken() {
        getConsumerToken(consumerCredentials) {
            // Failures are ignored, and a success without a token stores nothing.
            it.fold(
                { },
                { tokenData -> tokenData.token?.let { saveConsumerToken(it) } }
            )
        }
    }
}
