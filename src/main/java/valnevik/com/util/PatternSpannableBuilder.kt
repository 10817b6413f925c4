/*
 * Marks every match of each registered regex as a clickable span and reports the matched text to a
 * callback on tap. addPattern calls chain, then build copies the text and applies patterns in
 * registration order; into does the same on a TextView's text.
 */
package valnevik.com.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

class PatternSpannableBuilder {
    abstract class SpannableStyleListener(val spanTextColor: Int) {
        internal abstract fun onSpanStyled(paint: TextPaint)
    }

    private var patterns = mutableListOf<SpannablePatternItem>()

    fun addPattern(pattern: Pattern, spannableStyleListener: SpannableStyleListener, listener: (text: String) -> Unit): PatternSpannableBuilder {
        patterns.add(
            SpannablePatternItem(
                pattern,
                spannableStyleListener,
                listener
            )
        )
        return this
    }

    /**
     * Its style hook only sets the paint's link color, which ClickableSpan's default drawing then
     * uses as the text color.
     */
    fun addPattern(pattern: Pattern, linkColor: Int, listener: (text: String) -> Unit) = this.addPattern(pattern, object : SpannableStyleListener(linkColor) {
        public override fun onSpanStyled(paint: TextPaint) {
            paint.linkColor = spanTextColor
        }

    }, listener)

    fun build(editable: CharSequence): SpannableStringBuilder {
        // The constructor copies text and spans, so the input CharSequence is left as it was.
        val spannableStringBuilder = SpannableStringBuilder(editable)
        patterns.forEach { pattern ->
            val matcher = pattern.pattern.matcher(spannableStringBuilder)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableStringBuilder.setSpan(StyledClickableSpan(pattern), start, end, 0)
            }
        }
        return spannableStringBuilder
    }

    fun into(textView: TextView) {
        textView.text = this.build(textView.text)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    inner class StyledClickableSpan constructor(private var item: SpannablePatternItem) : ClickableSpan() {
        override fun onClick(widget: View) {
            val widgetText = (widget as TextView).text
            val widgetTextSpanned = (widgetText as Spanned)
            // Reads this span's current bounds from the widget's text, so the callback gets the
            // substring as displayed; the widget must be a TextView holding Spanned text, or the
            // casts throw.
            item.listener.invoke(widgetTextSpanned.subSequence(widgetTextSpanned.getSpanStart(this), widgetTextSpanned.getSpanEnd(this)).toString())
            widget.invalidate()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The hook runs before super so that a link color it sets is the one super copies into
            // the text color.
            item.styles?.onSpanStyled(ds)
            super.updateDrawState(ds)
        }
    }

    inner class SpannablePatternItem constructor(
        val pattern: Pattern,
        val styles: SpannableStyleListener?,
        val listener: (text: String) -> Unit
    )
}
