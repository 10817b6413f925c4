/*
 * Drives adding a phone number during authorization. A number is checked locally and sent to get a
 * hash, and the hash's expiry starts a per-second countdown. A received code is then confirmed
 * against that hash, and the returned tokens are saved. validatePhone must run first, and a
 * successful addPhone stores the hash that confirmPhone needs. The token in PhoneCodeConfirmed can
 * then be passed to fetchUser.
 */
package valnevik.com.auth.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.airflow.utils.phoneGoodFormat
import valnevik.com.auth.domain.model.AuthQuery
import valnevik.com.auth.domain.model.AuthStep
import valnevik.com.auth.domain.usecase.GetUser
import valnevik.com.auth.domain.usecase.SaveRefreshToken
import valnevik.com.auth.domain.usecase.SaveToken

import com.valnevik.R
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import oauth.data.entity.PhoneCodeRequest
import oauth.data.entity.PhoneNumberRequest
import oauth.domain.model.OauthPhoneHash
import oauth.domain.usecase.AddPhoneNumber
import oauth.domain.usecase.ConfirmPhoneCode

class PhoneAdditionViewModel(
    private val addPhoneNumber: AddPhoneNumber,
    private val confirmPhoneCode: ConfirmPhoneCode,
    private val getUser: GetUser,
    private val saveToken: SaveToken,
    private val saveRefreshToken: SaveRefreshToken
) : SuspendableViewModel() {

    private val _state = MutableLiveData<PhoneAdditionState>()
    private val _smsCodeEnterTimer = MutableLiveData<SmsCodeEnterTimer>()
    val state: LiveData<PhoneAdditionState> get() = _state
    val smsCodeEnterTimer: LiveData<SmsCodeEnterTimer> get() = _smsCodeEnterTimer
    /**
     * phoneHash stays null until a send succeeds, and phoneNumber stays null until validatePhone
     * accepts a number; together they carry state from one call to the next.
     */
    private var phoneHash: OauthPhoneHash? = null
    private var phoneNumber: String? = null
    private var timer: Job? = null

    fun validatePhone(phoneNumber: String) {
        val cleanedPhone = phoneNumber.phoneGoodFormat()
        // A cleaned value of just "7" counts as empty, like a blank one, so nothing beyond that
        // digit was entered.
        if (cleanedPhone.isBlank() || cleanedPhone == 7.toString()) {
            _state.value =
                PhoneAdditionState.Error.EmptyField(R.string.authorization_empty_field_error)
            return
        }

        // Accepts an optional plus, then 77, then nine digits where the first is one of
        // 0,1,2,4,5,6,7 and the second is 0 to 8; for example 77012345678 passes while 77312345678
        // fails on its third digit.
        val phoneRegex = "^\\+?77([0124567][0-8]\\d{7})$".toRegex()
        if (!phoneRegex.matches(cleanedPhone)) {
            _state.value =
                PhoneAdditionState.Error.InvalidField(R.string.authorization_invalid_field_error)
            return
        }
        this.phoneNumber = "+$cleanedPhone"
        addPhone(this.phoneNumber!!)
    }

    fun addPhone(phone: String, isResendPin: Boolean = false) {
        _state.value = PhoneAdditionState.LoadingState(loading = true)
        addPhoneNumber(PhoneNumberRequest(phone)) { response ->
            response.fold(
                { error ->
                    _state.value = PhoneAdditionState.Error.ApiError(
                        error.exception.message,
                        AuthStep.Authentication,
                        AuthQuery.AddPhone
                    )
                },
                { oauthPhoneHash ->
                    startTimer(oauthPhoneHash.expireIn.toInt())
                    // The hash is kept for confirmPhone, and each successful send replaces the
                    // previous one.
                    phoneHash = oauthPhoneHash
                    // On a resend no PhoneRequestSend is emitted; only the hash and the countdown
                    // are refreshed.
                    if (!isResendPin) {
                        _state.value = PhoneAdditionState.PhoneRequestSend(phone)
                    }
                }
            )
            // Runs after either branch, so loading=false is the last value set, following the
            // error or success state.
            _state.value = PhoneAdditionState.LoadingState(loading = false)
        }
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    fun startTimer(timeLeftSec: Int) {
        timer = launch(Dispatchers.Main) {
            // A negative expiry ends the countdown at once.
            if (timeLeftSec < 0) {
                _smsCodeEnterTimer.value = SmsCodeEnterTimer.TimerFinished
            } else {
                var currentEnterTime = timeLeftSec
                // Each value is held for one second and zero is included: with timeLeftSec 2 it
                // emits 2, 1, 0 over about three seconds, then TimerFinished.
                while (true) {
                    _smsCodeEnterTimer.value = SmsCodeEnterTimer.SmsCodeTimer(currentEnterTime)
                    delay(1000)
                    if (currentEnterTime == 0) break
                    currentEnterTime--
                }
                _smsCodeEnterTimer.value = SmsCodeEnterTimer.TimerFinished
            }
        }
    }

    fun confirmPhone(code: String) {
        // The local copy allows the smart cast; without a stored hash the call does nothing.
        val phoneHash = phoneHash
        if (phoneHash != null) {
            _state.value = PhoneAdditionState.LoadingState(loading = true)
            confirmPhoneCode(PhoneCodeRequest(code, phoneHash.hash)) { response ->
                response.fold(
                    { error ->
                        _state.value = PhoneAdditionState.Error.ApiError(
                            error.exception.message,
                            AuthStep.OTP,
                            AuthQuery.ConfirmCode
                        )
                    },
                    { tokenResponse ->
                        saveToken(tokenResponse.token)
                        // Both tokens are saved before PhoneCodeConfirmed is emitted, so observers
                        // reacting to it find them already stored.
                        saveRefreshToken(tokenResponse.refreshToken)
                        _state.value = PhoneAdditionState.PhoneCodeConfirmed(tokenResponse.token)
                    }
                )
                _state.value = PhoneAdditionState.LoadingState(loading = false)
            }
        }
    }

    fun fetchUser(token: String) {
        launch {
            _state.value = PhoneAdditionState.LoadingState(loading = true)
            // The raw token is sent with the Bearer scheme prefix, so "abc" becomes "Bearer abc".
            getUser("Bearer $token")
                .fold(
                    { error ->
                        _state.value = PhoneAdditionState.Error.UserFetchError(
                            error.message,
                            AuthQuery.GetUser
                        )
                    },
                    { user ->
                        _state.value = PhoneAdditionState.UserFetched(user)
                    }
                )
            _state.value = PhoneAdditionState.LoadingState(loading = false)
        }
    }

    fun resendPhone() {
        // Does nothing unless validatePhone has accepted and stored a number.
        val phoneNumber = phoneNumber
        if (phoneNumber != null) {
            addPhone(phoneNumber, isResendPin = true)
        }
    }
}
