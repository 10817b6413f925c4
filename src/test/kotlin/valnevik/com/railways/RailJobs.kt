package valnevik.com.railways

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The railways job tests' own helpers: finding what a screen shows and tapping it as a person would. */
object RailJobs {
    /** Lays out a view (lists only make rows once laid out) at a phone's size. */
    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    fun find(view: View, text: String): Sequence<TextView> = when (view) {
        is TextView -> sequenceOf(view).filter { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).asSequence().flatMap { find(view.getChildAt(it), text) }
        else -> emptySequence()
    }

    private fun clickable(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }

    /** Taps the first row (the nearest clickable view) that shows the text and takes taps. */
    fun click(root: View, text: String) {
        layout(root)
        (find(root, text).mapNotNull { clickable(it) }.firstOrNull() ?: throw AssertionError("no \"$text\" to tap")).performClick()
    }
}
