package valnevik.com.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

import valnevik.com.widgets.RoundedBackgroundSpan

/**
 * Invokes the given setup block for the spannable object so the given texts can have different spannables
 */
fun spannable(source: CharSequence, setup: SpannableBuilder.() -> Unit = {}): SpannableString =
    SpannableBuilder(source).apply(setup).build()

/**
 * Pairs the given text with a strikethrough span
 */
fun strikethrough(part: CharSequence): Pair<CharSequence, StrikethroughSpan> =
    part to StrikethroughSpan()

/**
 * Pairs the given text with a bold style span
 */
fun bold(part: CharSequence): Pair<CharSequence, StyleSpan> =
    part to StyleSpan(Typeface.BOLD)

/**
 * Pairs the given text with a foreground color span
 */
fun color(color: Int, part: CharSequence): Pair<CharSequence, ForegroundColorSpan> =
    part to ForegroundColorSpan(color)

/**
 * Pairs the given text with a relative size span
 */
fun size(size: Float, part: CharSequence): Pair<CharSequence, RelativeSizeSpan> =
    part to RelativeSizeSpan(size)

/**
 * Pairs the given text with a rounded background span
 */
fun background(backgroundColor: Int, textColor: Int, part: CharSequence): Pair<CharSequence, RoundedBackgroundSpan> =
    part to RoundedBackgroundSpan(backgroundColor, textColor, radius = 8f)

/**
 * Pairs the given text with the given clickable span
 */
fun click(clickableSpan: ClickableSpan, part: CharSequence): Pair<CharSequence, ClickableSpan> =
    part to clickableSpan

/**
 * Pairs the given text with a span that runs the given action
 */
fun action(part: CharSequence, action: () -> Unit): Pair<CharSequence, ActionSpan> =
    part to ActionSpan(action)

/**
 * The receiver form most callers use: `text.spannable { +bold(part) }`.
 */
@JvmName("spannableOf")
fun CharSequence.spannable(setup: SpannableBuilder.() -> Unit = {}): SpannableString = spannable(this, setup)
