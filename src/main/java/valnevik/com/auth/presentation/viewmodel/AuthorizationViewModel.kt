/*
 * Runs a sign-in flow and reports each step through authState. initRequest makes a nonce, keeps it
 * in a field and asks initAuthorization for a URL, publishing InitSuccess or InitFailure. getToken
 * then sends that same nonce with the returned code and state to fetchToken, stores both tokens
 * and publishes TokenFetched. fetchUser loads the user with the token. initRequest has to run
 * before getToken, since getToken reuses the nonce it stored.
 */
package valnevik.com.auth.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.auth.domain.model.AuthQuery
import valnevik.com.auth.domain.usecase.GetUser
import valnevik.com.auth.domain.usecase.SaveRefreshToken
import valnevik.com.auth.domain.usecase.SaveToken

import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import java.util.UUID

import kotlinx.coroutines.launch

import oauth.data.entity.AuthInitRequest
import oauth.data.entity.AuthTokenRequest
import oauth.data.exception.PhoneAbsentException
import oauth.domain.usecase.FetchToken
import oauth.domain.usecase.InitAuthorization

class AuthorizationViewModel(private val fetchToken: FetchToken,
                             private val saveToken: SaveToken,
                             private val saveRefreshToken: SaveRefreshToken,
                             private val getUser: GetUser,
                             private val initAuthorization: InitAuthorization):
    SuspendableViewModel() {

    private val _authState: MutableLiveData<AuthState> = MutableLiveData()
    val authState: LiveData<AuthState> = _authState
    /**
     * Written by initRequest and read by getToken; the token request must carry the nonce from the
     * init call.
     */
    private var nonce: String = ""

    fun fetchUser(token: String) {
        launch {
            _authState.value = AuthState.LoadingState(true)
            // The raw token is sent in the HTTP Bearer scheme form.
            val response = getUser("Bearer $token")
            response.fold(onLeft = {
                _authState.value = AuthState.ApiError(it.message, AuthQuery.GetUser)
            }) {
                _authState.value = AuthState.UserFetched(it)
            }
            // Runs after either branch, so loading is cleared on success and on failure.
            _authState.value = AuthState.LoadingState(false)
        }
    }

    /**
     * A random UUID has 36 characters, four of them hyphens, so removing the hyphens leaves 32
     * hexadecimal characters.
     */
    fun generateNonce(): String = UUID.randomUUID()
        .toString()
        .replace("-", "")

    fun getToken(code: String, state: String) {
        // Uses the same redirect address as initRequest, together with the code and state that the
        // caller passes in.
        fetchToken(AuthTokenRequest(nonce, "https://www.travel-portal.example/auth/sso-account", state, code)) {
            it.fold(onLeft = { failure ->
                if (failure.exception is PhoneAbsentException) {
                    _authState.value = AuthState.PhoneAbsentError
                } else {
                    _authState.value =
                        AuthState.ApiError(failure.exception.message, AuthQuery.FetchToken)
                }
            }) {
                // Both tokens are handed to storage before TokenFetched is published.
                saveToken(it.token)
                saveRefreshToken(it.refreshToken)
                _authState.value = AuthState.TokenFetched(it.token)
            }
        }
    }

    fun initRequest() {
        _authState.value = AuthState.LoadingState(true)

        val nonce = generateNonce()
        // The local value is copied into the field so that a later getToken call can use it.
        this.nonce = nonce

        initAuthorization(AuthInitRequest(nonce, "https://www.travel-portal.example/auth/sso-account")) {
            it.fold(
                onLeft = { failure ->
                    _authState.value = AuthState.InitFailure(failure.exception.message, AuthQuery.InitAuth)
                },
                onRight = { url ->
                    _authState.value = AuthState.InitSuccess(url)
                }
            )
            _authState.value = AuthState.LoadingState(false)

        }
    }
}
