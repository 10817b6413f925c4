package valnevik.com.widgets.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The clickable header of an [ExpansionLayout]: a click toggles the layout, and the indicator view
 * turns with the layout's state.
 */
class ExpansionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var expansionHeaderIndicator: View? = null
        set(value) {
            field = value
            updateIndicator(expansionLayout?.isExpanded == true)
        }

    var expansionLayout: ExpansionLayout? = null
        set(value) {
            field?.removeListener(indicatorListener)
            field = value
            value?.addListener(indicatorListener)
            updateIndicator(value?.isExpanded == true)
        }

    private val indicatorListener = object : ExpansionLayout.Listener {
        override fun onExpansionChanged(expansionLayout: ExpansionLayout, expanded: Boolean) =
            updateIndicator(expanded)
    }

    init {
        setOnClickListener { expansionLayout?.toggle(true) }
    }

    private fun updateIndicator(expanded: Boolean) {
        expansionHeaderIndicator?.rotation = if (expanded) ROTATION_EXPANDED else ROTATION_COLLAPSED
    }

    private companion object {
        const val ROTATION_EXPANDED = 180f
        const val ROTATION_COLLAPSED = 0f
    }
}
