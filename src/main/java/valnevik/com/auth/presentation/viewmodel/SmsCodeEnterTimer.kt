/*
 * Countdown updates: seconds left on each tick, then a single finished signal.
 */
package valnevik.com.auth.presentation.viewmodel

sealed class SmsCodeEnterTimer {
    data class SmsCodeTimer(val timeLeft: Int) : SmsCodeEnterTimer()
    object TimerFinished : SmsCodeEnterTimer()
}
