/*
 * Counts down from duration, read as seconds, with a CountDownTimer that passes whole seconds left
 * to tick and calls finish at the end. Each tick stores the milliseconds left, so startTimer with
 * New resumes from the last tick, while Paused restarts from its own value. Any other state just
 * starts whatever timer already exists.
 */
package valnevik.com.util

import android.os.CountDownTimer

import java.util.concurrent.TimeUnit

class TimerManager(
    private val duration: Long,
    private val interval: Long = 0,
    private val tick: (secondsUntilFinished: Long) -> Unit = {},
    private val finish: () -> Unit
) {
    private var timer: CountDownTimer? = null
    private var millisRemaining: Long = TimerState.New.run { TimeUnit.SECONDS.toMillis(duration) }

    private fun  initTimer(millisInFuture: Long) {
        timer?.cancel()
        // A zero interval means one tick every 60000 ms.
        timer = object : CountDownTimer(millisInFuture, if (interval == 0L) 60000 else interval) {
            override fun onFinish() {
                stopTimer()
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                tick(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                millisRemaining = millisUntilFinished
            }
        }
    }

    fun startTimer(timerState: TimerState = TimerState.New) {
        when (timerState) {
            is TimerState.Paused -> initTimer(timerState.millisRemaining)
            is TimerState.New -> initTimer(millisRemaining)
            else -> Unit
        }
        TimerState.Running.run {
            timer?.start()
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }
}
