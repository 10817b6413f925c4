package valnevik.com.util

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * The app's own animations: the endless spin of the loading indicators and the height toggle of
 * expandable rows.
 */
class AnimationUtils {
    companion object {
        private const val ROTATE_DURATION = 1000L
        private const val FAST_ROTATE_DURATION = 500L
        private const val TOGGLE_DURATION = 300L

        /** A new endless turn about the view's centre, one turn a second. */
        val rotateAnimation: Animation
            get() = rotate(ROTATE_DURATION)

        /** As [rotateAnimation], twice as fast. */
        val fastRotateAnimation: Animation
            get() = rotate(FAST_ROTATE_DURATION)

        /** Animates the view's layout height from [from] to [to] pixels. */
        fun getToggleAnimation(view: View, from: Int, to: Int): ValueAnimator =
            ValueAnimator.ofInt(from, to).apply {
                duration = TOGGLE_DURATION
                addUpdateListener {
                    view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
                }
            }

        private fun rotate(duration: Long): Animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.duration = duration
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }
}
