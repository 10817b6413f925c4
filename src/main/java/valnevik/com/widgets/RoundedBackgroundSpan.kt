/*
 * A text span that paints a filled shape behind its characters and adds padding on both sides.
 * With a radius it draws a rounded rectangle from the line's top to its bottom. Without one it
 * draws a circle centred on the padded text. It then draws the text in textColor on top.
 */
package valnevik.com.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(val backgroundColor: Int, val textColor: Int, val padding: Int = 16,
                            val radius: Float? = null) : ReplacementSpan(), LineHeightSpan {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        paint.color = backgroundColor
        val textWidth = paint.measureText(text, start, end)
        val fontHeight = paint.fontMetrics.run { descent - ascent }

        // Half of the font height plus both paddings. For example, a font height of 20 with
        // padding 16 gives a radius of 26.
        val circleRadius = (fontHeight + (padding * 2)).div(2)

        if(radius != null) {
            canvas.drawRoundRect(
                RectF(
                    x,
                    top.toFloat(),
                    x + textWidth + (padding * 2),
                    bottom.toFloat()
                ),
                radius,
                radius,
                paint
            )
        } else {
            // The centre x is half the padded width: text 40 wide with padding 16 gives x + 36.
            // The centre y halves the line height with integer division.
            canvas.drawCircle(x + textWidth.plus(padding * 2).div(2),
                top.plus(bottom.minus(top).div(2)).toFloat(),
                circleRadius,
                paint
            )
        }

        paint.color = textColor

        canvas.drawText(
            text!!,
            start,
            end,
            x + padding,
            y.toFloat(),
            paint
        )
    }

    /**
     * Matches the drawn shape: text width plus padding on each side, truncated to an int. For
     * example, 40 + 2 × 16 gives 72.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                         fm: FontMetricsInt?): Int {
        return (padding + paint.measureText(text, start, end) + padding).toInt()
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: FontMetricsInt?
    ) {
        // line height is left unchanged
    }
}
