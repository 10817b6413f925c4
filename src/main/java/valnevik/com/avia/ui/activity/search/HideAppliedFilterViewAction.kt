/*
 * Zero-argument action that hides the given linear layout each time it runs.
 */
package valnevik.com.avia.ui.activity.search

import android.widget.LinearLayout

import valnevik.com.util.hide

class HideAppliedFilterViewAction(private val layout: LinearLayout) : () -> Unit {
    override fun invoke() {
        layout.hide()
    }
}
