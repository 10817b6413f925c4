/*
 * Shared accent colour, which ActionSpan uses to tint clickable text.
 */
package valnevik.com.util

import android.graphics.Color

val primaryColor: Int = Color.rgb(69, 129, 187) // 4581BB
