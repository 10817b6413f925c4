/*
 * An image view that, once start is called, slides left by a tenth of its own width and back
 * again, over and over.
 */
package valnevik.com.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * The bridge under the train of [RailLoadingView]: start() sways it sideways until the view goes.
 */
class BridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun start() {
        // The offsets are relative to the view's own width. The run takes 1500 ms, and the REVERSE
        // repeat mode brings the view back, so one full sway takes 3 seconds.
        startAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.1f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 1500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })
    }
}
