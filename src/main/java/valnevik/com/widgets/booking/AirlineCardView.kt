/*
 * Builds a card with a two-way switch, a text input and a value field, and checks that both fields
 * are filled. The switch tag shows or hides the card info container, and the tag is then passed to
 * the callback from setSwitchListener. Focusing the input moves its hint into the floating label.
 * validate does the reverse on failure: it puts the hint back, tints it red and shakes each empty
 * field. setSwitchListener must run before the switch reports a change.
 */
package valnevik.com.widgets.booking

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import valnevik.com.databinding.ViewAirlineCardBinding
import valnevik.com.util.ViewUtils
import valnevik.com.widgets.common.CustomSwitchView

import com.valnevik.R

class AirlineCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), CustomSwitchView.SwitchListener {

    /**
     * This is invoked on every switch change without a check, so an unassigned lateinit throws at
     * the first change.
     */
    private lateinit var listener: (String) -> Unit
    private var binding: ViewAirlineCardBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_airline_card, this, true)
        binding.mileSwitch.setSwitchListener(this)
        // On focus, the field's own hint moves up into the floating label
        binding.inputView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.inputLayout.hint == null) {
                // The null check on the label means a second focus does nothing, since
                // inputView.hint is already null by then.
                binding.inputLayout.hint = binding.inputView.hint
                binding.inputView.hint = null
            }
        }
    }

    fun enable() {
        binding.mileSwitch.setSelection("positive")
    }

    /**
     * TextUtils.isEmpty treats null and zero length as empty, so a single space counts as a valid
     * value.
     */
    fun isChoiceValid(): Boolean = !TextUtils.isEmpty(binding.valueView.text)

    fun isInputValid(): Boolean = !TextUtils.isEmpty(binding.inputView.text)

    fun isValid(): Boolean = isInputValid() && isChoiceValid()

    /**
     * Any tag other than these two leaves the container as it is but still reaches the listener.
     */
    override fun onSwitchChanged(tag: String) {
        when (tag) {
            "negative" -> ViewUtils.hideView(binding.cardInfoContainer, true)
            "positive" -> ViewUtils.showView(binding.cardInfoContainer)
        }
        listener.invoke(tag)
    }

    fun setSwitchListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun validate(): Boolean {
        if (isValid()) {
            return true
        } else {
            if (!isInputValid()) {
                // The red colour applies to the field's own hint, so a hint sitting in the
                // floating label is moved back into the empty field first.
                if (binding.inputLayout.hint != null) {
                    binding.inputView.hint = binding.inputLayout.hint
                    binding.inputLayout.hint = null
                }
                binding.inputView.setHintTextColor(ContextCompat.getColor(context, R.color.red))
                binding.inputView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
            }
            if (!isChoiceValid()) {
                binding.valueView.setHintTextColor(ContextCompat.getColor(context, R.color.red))
                binding.valueView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
            }
            return false
        }
    }

}
