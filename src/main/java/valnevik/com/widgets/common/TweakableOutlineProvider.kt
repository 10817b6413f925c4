package valnevik.com.widgets.common

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * An Outline Provider following the following rules:
 * - Given a cornerRadius, the corner radius of the outline (rect basis) is cornerRadius.
 * - Our elevation curve, based on a scaleX and a scaleY, outlines our view, and shift it on the y axis.
 */
class TweakableOutlineProvider(
    private val cornerRadius: Float,
    var scaleX: Float,
    var scaleY: Float,
    var yShift: Int
) : ViewOutlineProvider() {

    /**
     * One Rect is reused across calls; each call overwrites it from the background bounds.
     */
    private val rect = Rect()

    /**
     * scaleX, scaleY and yShift are mutable. Changes apply only the next time the view asks for
     * its outline, for example after invalidateOutline(). A positive yShift moves the outline
     * down.
     */
    override fun getOutline(view: View?, outline: Outline?) {
        // On shot, we'll retrieve the view background rect.
        view?.background?.copyBounds(rect)
        // We then scale it, based on our scaleX and scaleY.
        scale(rect, scaleX, scaleY)
        // We also apply our shift, a custom vertical shift.
        rect.offset(0, yShift)
        // Applying these transformations, we then mute it as a RoundRect, with our corner radius.
        outline?.setRoundRect(rect, cornerRadius)
    }
}
