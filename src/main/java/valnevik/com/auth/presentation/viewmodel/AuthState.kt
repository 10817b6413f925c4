/*
 * Sign-in states for the observer: loading on or off, a URL to open, a fetched token or user, or a
 * failure. InitFailure and ApiError also carry the AuthQuery that was running.
 */
package valnevik.com.auth.presentation.viewmodel

import valnevik.com.auth.domain.model.AuthQuery
import valnevik.com.cabinet.model.User

sealed class AuthState {
    data class LoadingState(val loading: Boolean) : AuthState()
    data class InitSuccess(val url: String) : AuthState()
    data class InitFailure(val message: String?, val authQuery: AuthQuery) : AuthState()
    data class ApiError(val message: String?, val authQuery: AuthQuery) : AuthState()
    data class TokenFetched(val token: String) : AuthState()
    data class UserFetched(val user: User) : AuthState()
    object PhoneAbsentError : AuthState()
}
