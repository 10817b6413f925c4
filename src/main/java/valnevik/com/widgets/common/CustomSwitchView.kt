/*
 * A two-state switch that stores its state as the string "positive" or "negative" and starts on
 * negative. Each selection handler swaps which highlight is shown, recolours both labels and
 * records the state. A tap on the root flips the state, and setSelection forces one. Both then
 * notify the single registered SwitchListener, which must be set before either runs.
 */
package valnevik.com.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import valnevik.com.databinding.ViewSwitchSmallBinding
import valnevik.com.util.ViewUtils

import com.valnevik.R

class CustomSwitchView: FrameLayout {

    private lateinit var switchBinding: ViewSwitchSmallBinding
    private var currentSelection = "negative";
    private lateinit var switchListener: SwitchListener


    constructor(context: Context) : super(context) {
        onCreate(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate(attrs)
    }

    fun getColor(@ColorRes res: Int) = ContextCompat.getColor(context, res)

    fun handleNegativeSelection() {

        ViewUtils.hideView(switchBinding.positiveSelected, true)
        ViewUtils.showView(switchBinding.negativeSelected)

        switchBinding.negativeLabel.setTextColor(getColor(R.color.colorPrimary))
        switchBinding.positiveLabel.setTextColor(getColor(R.color.white))

        currentSelection = "negative";
    }

    fun handlePositiveSelection() {
        ViewUtils.hideView(switchBinding.negativeSelected, true)
        ViewUtils.showView(switchBinding.positiveSelected)

        switchBinding.positiveLabel.setTextColor(getColor(R.color.colorPrimary))
        switchBinding.negativeLabel.setTextColor(getColor(R.color.white))

        currentSelection = "positive";
    }

    fun onCreate(attrs: AttributeSet?) {

        // Inflated with attachToRoot true, so the layout becomes this view's child; attrs is not
        // read.
        switchBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_switch_small, this, true)

        // Tapping anywhere on the switch toggles the selection
        switchBinding.root.setOnClickListener {
            when(currentSelection) {
                "positive" -> {
                    handleNegativeSelection()
                }
                "negative" -> {
                    handlePositiveSelection()
                }
            }

            // Reports the state after the flip, so a tap from "negative" sends "positive".
            switchListener.onSwitchChanged(currentSelection)
        }

        // Sets the initial negative visuals without calling the listener, which is not set yet at
        // this point.
        handleNegativeSelection()
    }

    fun setSelection(selection: String) {

        Log.d("taaag", selection)

        // Any other string is stored as is, changes no visuals and is still sent to the listener.
        // A later tap then matches neither branch and only re-sends it.
        currentSelection = selection

        when(currentSelection) {
            "negative" -> handleNegativeSelection()
            "positive" -> handlePositiveSelection()
        }

        switchListener.onSwitchChanged(currentSelection)
    }

    fun setSwitchListener(switchListener: SwitchListener ) {
        this.switchListener =  switchListener
    }

    interface SwitchListener {
        fun onSwitchChanged(tag: String)
    }

}
