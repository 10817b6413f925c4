/*
 * States passed to startTimer; Paused carries the milliseconds to resume from.
 */
package valnevik.com.util

sealed class TimerState {
    object Running : TimerState()
    object New : TimerState()
    data class Paused(
        val millisRemaining: Long
    ) : TimerState()
}
