/*
 * Animates a view's height to collapse it to gone or expand it to its content height, and shows or
 * hides the soft keyboard. Each animation frame sets layoutParams.height and requests layout, and
 * the duration scales with the height in dp.
 */
package com.galnemex.extensionkit

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager

/**
 * function during which the bottom edge moves up and making it invisible
 *
 * @param durationScale milliseconds of the animation per dp of the view height
 */
internal fun View.collapse(durationScale: Int = 2) {
    // Takes the height from the last measure pass, so the view must already be laid out; a zero
    // height gives a zero duration.
    val initialHeight = measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the final frame the view is hidden, and its height param keeps the last
            // interpolated value.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height =
                    initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }
    val density = context.resources.displayMetrics.density
    // For example, 300 px at density 2.0 with scale 2 gives 150 dp × 2 = 300 ms.
    animation.duration = (initialHeight / density * durationScale).toInt().toLong()
    startAnimation(animation)
}

/**
 * function during which the bottom edge moves down and making it visible
 *
 * @param durationScale milliseconds of the animation per dp of the view height
 */
internal fun View.expand(durationScale: Int = 2) {
    val parentView = parent as View
    // Measures at the parent's exact width with unbounded height to get the full content height
    // while the view may still be hidden.
    measure(
        View.MeasureSpec.makeMeasureSpec(parentView.width, View.
        MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight

    layoutParams.height = 1
    visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame switches to wrap content so the height is no longer fixed.
            layoutParams.height = if (interpolatedTime == 1f)
                WindowManager.LayoutParams.WRAP_CONTENT
            else
                (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }
    val density = context.resources.displayMetrics.density
    animation.duration = (targetHeight / density * durationScale).toInt().toLong()
    startAnimation(animation)
}

fun View.hideSoftKeyboard(context: Context?) {
    // Does nothing without window focus, or when the context is null or yields no input method
    // manager.
    if (hasWindowFocus()) {
        val inputMethodManager = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.showSoftKeyboard(context: Context) {
    // The keyboard is requested, as an implicit request, only when the view accepted focus.
    if (this.requestFocus()) {
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
