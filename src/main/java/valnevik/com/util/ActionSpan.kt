/*
 * Clickable text span that runs the supplied callback when tapped and draws its text in
 * primaryColor with no underline.
 */
package valnevik.com.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionSpan(private val action: () -> Unit) : ClickableSpan() {

    override fun onClick(view: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = primaryColor
    }
}
