package valnevik.com.util

import android.text.SpannableString
import android.text.Spanned

/**
 * Class to build the Spannable using the given text and the pair of text & spannable object
 */
class SpannableBuilder(
    private val source: CharSequence
) {

    /**
     * Spans are applied in the order they were added.
     */
    private val spanPairs: MutableList<Pair<CharSequence, Any>> = mutableListOf()

    /**
     * Adds the pair of text and span object to the spans to be applied
     */
    operator fun Pair<CharSequence, Any>.unaryPlus() {
        spanPairs += this
    }

    /**
     * Function to return the spannable string from the given text and the spannable objects
     */
    fun build() = SpannableString(source).apply {
        spanPairs.forEach { (part, span) ->
            val start = source.indexOf(part.toString())
            if (start < 0) return@forEach
            val end = start + part.length
            setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
