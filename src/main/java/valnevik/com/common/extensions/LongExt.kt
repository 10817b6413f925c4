/*
 * Converts a seconds count into a zero-padded minutes-and-seconds string.
 */
package valnevik.com.common.extensions

import java.util.concurrent.TimeUnit

fun Long.secondsToMMSS(): String {
    val minutes = TimeUnit.SECONDS.toMinutes(this)
    // Leftover seconds after whole minutes, e.g. 125 gives minutes 2, seconds 5, so "02:05".
    val seconds = this - TimeUnit.MINUTES.toSeconds(minutes)
    return "%02d:%02d".format(minutes, seconds)
}
