/*
 * A two-option switch view that inflates a data-bound layout, highlights either the "M" or the "F"
 * side, and reports user taps to a listener. The tags that onCreate puts on the two labels are the
 * values kept in currentGender and passed to the listener. A tap on the root calls handleMaleClick
 * or handleFemaleClick, which update state and visuals and then notify the listener. setGender
 * applies the same visuals without notifying anyone. setSwitchListener must be called before the
 * first tap, because the listener is lateinit.
 */
package valnevik.com.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import valnevik.com.databinding.LayoutSwitchBinding
import valnevik.com.util.ViewUtils

import com.valnevik.R

class GenderSwitchView : FrameLayout {
    private lateinit var switchListener: SwitchListener
    /**
     * Holds the tag of the selected side, "M" or "F". It can only be changed through setGender or
     * the two click handlers.
     */
    var currentGender = "F"
        private set
    private lateinit var mSwitchBinding: LayoutSwitchBinding

    interface SwitchListener {
        fun onSwitchChanged(gender: String)
    }

    /**
     * Resolves a color resource against this view's context; used for the label text colors.
     */
    fun getColor(id: Int) = ContextCompat.getColor(context, id)

    fun setSwitchListener(switchListener: SwitchListener) {
        this.switchListener = switchListener
    }

    constructor(context: Context):super(context) { onCreate(null) }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){ onCreate(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { onCreate(attrs) }

    /**
     * Every constructor calls this, so the binding exists before setGender or a click handler
     * touches it; attrs is not read.
     */
    fun onCreate(attrs: AttributeSet?) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // The inflated layout is attached to this FrameLayout; mSwitchBinding.root is the view
        // that receives taps below.
        mSwitchBinding = DataBindingUtil.inflate(inflater, R.layout.layout_switch, this, true)

        mSwitchBinding.maleSelected.background = ContextCompat.getDrawable(context, R.drawable.gender_selected)
        mSwitchBinding.femaleSelected.background = ContextCompat.getDrawable(context, R.drawable.gender_selected)
        mSwitchBinding.divider.background = ContextCompat.getDrawable(context, R.drawable.divider_vertical_white)
        mSwitchBinding.bgView.background = ContextCompat.getDrawable(context, R.drawable.gender_bg)
        mSwitchBinding.maleLabel.tag = "M"
        mSwitchBinding.femaleLabel.tag = "F"

        // A tap anywhere on the switch flips to the other gender
        mSwitchBinding.root.setOnClickListener {
            // For example, with currentGender "M" the first branch matches and the switch moves to
            // "F". A value other than "M" or "F" matches neither branch, so the tap does nothing.
            when {
                currentGender == mSwitchBinding.maleLabel.tag -> handleFemaleClick()
                currentGender == mSwitchBinding.femaleLabel.tag -> handleMaleClick()
            }
        }
    }

    /**
     * Any string other than "M" or "F" is stored but leaves the visuals unchanged.
     */
    fun setGender(gender: String) {
        currentGender = gender
        when (gender) {
            "M" -> {
                ViewUtils.hideViews(true,
                        mSwitchBinding.divider,
                        mSwitchBinding.femaleSelected
                )
                ViewUtils.showView(mSwitchBinding.maleSelected)
                mSwitchBinding.maleLabel.setTextColor(getColor(R.color.white))
                mSwitchBinding.femaleLabel.setTextColor(getColor(R.color.colorPrimary))
            }
            "F" -> {
                ViewUtils.hideViews(true,
                        mSwitchBinding.divider,
                        mSwitchBinding.maleSelected
                )
                ViewUtils.showView(mSwitchBinding.femaleSelected)
                mSwitchBinding.femaleLabel.setTextColor(getColor(R.color.white))
                mSwitchBinding.maleLabel.setTextColor(getColor(R.color.colorPrimary))
            }
        }
    }


    /**
     * Gives the same visual result as setGender("M"), then notifies the listener with the male
     * tag, "M".
     */
    fun handleMaleClick() {
        currentGender = mSwitchBinding.maleLabel.tag as String
        ViewUtils.hideViews(true,
                mSwitchBinding.divider,
                mSwitchBinding.femaleSelected
        )
        ViewUtils.showView(mSwitchBinding.maleSelected)
        mSwitchBinding.maleLabel.setTextColor(getColor(R.color.white))
        mSwitchBinding.femaleLabel.setTextColor(getColor(R.color.colorPrimary))
        switchListener.onSwitchChanged(mSwitchBinding.maleLabel.tag as String)
    }

    /**
     * Mirrors handleMaleClick for the female side and reports "F".
     */
    fun handleFemaleClick() {
        currentGender = mSwitchBinding.femaleLabel.tag as String
        ViewUtils.hideViews(true,
                mSwitchBinding.divider,
                mSwitchBinding.maleSelected
        )
        ViewUtils.showView(mSwitchBinding.femaleSelected)
        mSwitchBinding.femaleLabel.setTextColor(getColor(R.color.white))
        mSwitchBinding.maleLabel.setTextColor(getColor(R.color.colorPrimary))
        switchListener.onSwitchChanged(mSwitchBinding.femaleLabel.tag as String)
    }
}
