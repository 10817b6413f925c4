/*
 * A plain LinearLayout that adds no behaviour. Its constructor overloads pass every argument to
 * the superclass.
 */
package valnevik.com.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class Switcher @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr)
