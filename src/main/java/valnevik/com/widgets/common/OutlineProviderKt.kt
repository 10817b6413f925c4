@file:JvmName("OutlineProviderKt")

package valnevik.com.widgets.common

import android.graphics.Rect

/**
 * Scale a rect around its center by a given horizontal and vertical coefficient.
 */
fun scale(rect: Rect, scaleX: Float, scaleY: Float) {
    // Rect is changed in place, with coordinates truncated toward zero. Example: left 0, width
    // 100, scaleX 0.8 gives target 80, deltaX 10, so the result runs from 10 to 90.
    val targetWidth = rect.width() * scaleX
    val targetHeight = rect.height() * scaleY
    val deltaX = (rect.width() - targetWidth) / 2f
    val deltaY = (rect.height() - targetHeight) / 2f
    rect.set(
        (rect.left + deltaX).toInt(),
        (rect.top + deltaY).toInt(),
        (rect.right - deltaX).toInt(),
        (rect.bottom - deltaY).toInt()
    )
}
