/*
 * Defines the states a phone-addition screen can observe: loading, phone request sent, code
 * confirmed with a token, user fetched, and a nested group of errors. The errors cover API and
 * user-fetch failures tagged with the query that failed, plus empty or invalid input.
 */
package valnevik.com.auth.presentation.viewmodel

import androidx.annotation.StringRes

import valnevik.com.auth.domain.model.AuthQuery
import valnevik.com.auth.domain.model.AuthStep
import valnevik.com.cabinet.model.User

sealed class PhoneAdditionState {
    data class LoadingState(val loading: Boolean): PhoneAdditionState()
    data class PhoneRequestSend(val phoneNumber : String): PhoneAdditionState()
    data class PhoneCodeConfirmed(val token: String): PhoneAdditionState()

    /**
     * Grouping the failures under Error lets an observer catch every failure with one type check.
     */
    sealed class Error: PhoneAdditionState() {
        data class ApiError(val message: String?, val authStep: AuthStep, val authQuery: AuthQuery):
            PhoneAdditionState.Error()

        data class UserFetchError(val message: String?, val authQuery: AuthQuery): PhoneAdditionState.Error()

        /**
         * Holds a string resource ID rather than text, so the message is resolved in the UI.
         */
        data class EmptyField(@StringRes val messageId: Int): PhoneAdditionState.Error()
        data class InvalidField(@StringRes val messageId: Int): PhoneAdditionState.Error()
    }

    data class UserFetched(val user: User) : PhoneAdditionState()
}
