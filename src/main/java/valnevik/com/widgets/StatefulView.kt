/*
 * A compound view that shows an icon and a label in either a selected or an unselected look,
 * configured from XML attributes. The constructor reads the icon, tint and background for each
 * state, plus the label, and then applies the current state. Every later assignment to state
 * reapplies the matching look through setup.
 */
package valnevik.com.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import com.valnevik.R.styleable
import valnevik.com.databinding.ViewStatefulBinding
import com.valnevik.R

class StatefulView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    object State {
        const val SELECTED = 0
        const val UNSELECTED = 1
    }

    /**
     * A value of -1 marks an attribute that was not given. For the two tint fields, -1 from
     * getColor is itself a colour: opaque white.
     */
    private var selectedIconRes: Int = -1
    private var unselectedIconRes: Int = -1
    private var selectedTint: Int = -1
    private var unselectedTint: Int = -1
    private var selectedBackground: Int = -1
    private var unselectedBackground: Int = -1

    private lateinit var binding: ViewStatefulBinding

    /**
     * Starts unselected. Assigning any value, even the current one, redraws the view.
     */
    var state = State.UNSELECTED
        set(value) {
            field = value
            setup(state)
        }

    private var label: String = ""

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.view_stateful, this, true)


        val styledAttributes = attributeSet?.let {
            context.obtainStyledAttributes(it, styleable.StatefulView)
        }

        styledAttributes?.let {typedArray ->
            selectedIconRes = typedArray.getResourceId(styleable.StatefulView_state_selected_icon, -1)
            unselectedIconRes = typedArray.getResourceId(styleable.StatefulView_state_unselected_icon, -1)
            unselectedTint = typedArray.getColor(styleable.StatefulView_state_unselected_tint, -1)
            selectedTint = typedArray.getColor(styleable.StatefulView_state_selected_tint, -1)
            selectedBackground = typedArray.getResourceId(styleable.StatefulView_state_selected_background, -1)
            unselectedBackground =
                typedArray.getResourceId(styleable.StatefulView_state_unselected_background, -1)
            label = typedArray.getString(styleable.StatefulView_state_label) ?: ""
        }

        styledAttributes?.recycle()

        // This has to run after the attributes are read, so that the first look uses them.
        setup(state)
    }

    /**
     * With no colour argument this uses selectedTint. Setup writes the label only for UNSELECTED,
     * so in the selected state the text shown is whatever the last call here set.
     */
    fun setLabel(label: String, color: Int = selectedTint) {
        binding.label.apply {
            text = label
            setTextColor(color)
        }
    }

    private fun setup(state: Int) {
        val img = if(state == State.SELECTED) selectedIconRes else unselectedIconRes
        val tint = if(state == State.SELECTED) selectedTint else unselectedTint
        val background = if(state == State.SELECTED) selectedBackground else unselectedBackground

        binding.icon.apply {
            setImageResource(img)

            // Only the unselected icon is tinted, and SELECTED clears the tint so the drawable
            // keeps its own colours. A state value other than these two picks the unselected icon
            // but still clears the tint.
            if(state == State.UNSELECTED) {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tint))
            } else {
                ImageViewCompat.setImageTintList(this, null)
            }
        }

        if(state == State.UNSELECTED) {
            setLabel(label, unselectedTint)
        }

        binding.parent.apply {
            // If this state has no configured background, the previous background stays in place.
            if (background != -1) {
                setBackground(ContextCompat.getDrawable(this@StatefulView.context, background))
            }
        }
    }
}
