/*
 * A two-option toggle. A tap anywhere on the inflated layout flips currentSelection between 0 and
 * 1, restyles the two labels, and reports the new value to the listener. The selected label gets
 * the filled rounded background and white text, and the other is cleared and drawn in the primary
 * colour. The inverted attribute only changes the container background. setListener must be called
 * before the first tap, because switch() invokes the lateinit listener.
 */
package valnevik.com.widgets.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import valnevik.com.databinding.LayoutSwitchLargeBinding

import com.valnevik.R

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSwitchLargeBinding by lazy {
        DataBindingUtil.inflate<LayoutSwitchLargeBinding>(LayoutInflater.from(context), R.layout.layout_switch_large, this, true)
    }

    // fetch from xml
    private var inverted = false
    /**
     * The setter redraws the labels, so assigning from code restyles the view but does not call
     * the listener.
     */
    var currentSelection = 0
        set(value) {
            field = value
            updateLayout()
        }

    private lateinit var listener: (Int) -> Unit

    init {
        // Only switch_inverted is read, with false as the default. The typed array is recycled
        // right after.
        val array = context.obtainStyledAttributes(attrs, com.valnevik.R.styleable.SwitchView)
        inverted = array.getBoolean(com.valnevik.R.styleable.SwitchView_switch_inverted, false)
        array.recycle()

        if (inverted) {
            binding.parent.background = getDrawable(R.drawable.white_rounded)
        }

        // The click listener is set on the root, so a tap on either label toggles the switch
        // rather than selecting that label.
        binding.root.setOnClickListener {
            switch()
        }
    }

    fun setListener(listener: (selection: Int) -> Unit) {
        this.listener = listener
    }

    fun switch() {
        // 0 becomes 1, and any other value, such as 1 or 5, becomes 0. Assigning the property
        // already triggers a redraw through the setter.
        if (currentSelection == 0) currentSelection = 1 else currentSelection = 0
        updateLayout()
        listener(currentSelection)
    }

    /**
     * Values other than 0 and 1 match no branch, so the labels keep their previous styling.
     */
    fun updateLayout() {
        when (currentSelection) {
            0 -> {
                with(binding.negativeLabel) {
                    background = getDrawable(R.drawable.color_primary_rounded)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                with(binding.positiveLabel) {
                    background = null
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
            1 -> {
                with(binding.positiveLabel) {
                    background = getDrawable(R.drawable.color_primary_rounded)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                with(binding.negativeLabel) {
                    background = null
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
        }
    }

    fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
