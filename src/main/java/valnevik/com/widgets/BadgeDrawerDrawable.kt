/*
 * Draws the standard drawer hamburger/arrow icon, then draws an accent-coloured circle near its
 * top-right corner with optional centred bold white text on top. setText and setEnabled store
 * state and call invalidateSelf so the host redraws; when disabled, only the base icon is drawn.
 * Both paints are created lazily on their first use in draw.
 */
package valnevik.com.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import com.valnevik.R

class BadgeDrawerDrawable(
    context: Context
) : DrawerArrowDrawable(context) {

    val backgroundPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorAccent)
            isAntiAlias = true
        }
    }

    val textPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            // Evaluated once, on first access, as 30% of the intrinsic height, so later changes to
            // the intrinsic height do not resize the text.
            textSize = intrinsicHeight * .3f
        }
    }

    private var text: String? = null
    private var isEnabled = true

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!isEnabled) return

        // Position scales with the bounds: for 100x100 bounds the circle is centred at (85, 15)
        // with radius 30, so it reaches past the right and top edges.
        val centerX = bounds.width() * 0.85f
        val centerY = bounds.height() * 0.15f
        val radius = bounds.width() * 0.3f
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)

        text?.let {
            val rect = Rect()
            textPaint.getTextBounds(it, 0, it.length, rect)
            // drawText's y is the baseline, so adding half the measured text height moves the
            // glyphs down to sit centred on centerY; rect.height() / 2 is integer division.
            canvas.drawText(it, centerX, centerY + rect.height() / 2, textPaint)
        }
    }

    fun setText(text: String?) {
        this.text = text
        invalidateSelf()
    }

    fun setEnabled(enabled: Boolean) {
        // Redraws only on an actual change, so repeated enable or disable calls cost nothing.
        if (this.isEnabled != enabled) {
            this.isEnabled = enabled
            invalidateSelf()
        }
    }

    fun enable() {
        setEnabled(true)
    }

    fun disable() {
        setEnabled(false)
    }

}
