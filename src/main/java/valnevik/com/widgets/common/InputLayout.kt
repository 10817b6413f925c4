/*
 * Turns a text field into a compound view that reads a hint, a mask type and a divider flag from
 * XML, can attach a formatting mask, and checks whether the field is empty. The init block works
 * in a fixed order: it reads the attributes, then first touches the lazy binding, which inflates
 * the layout and attaches it to this view, then applies the mask, hint and divider. validate() and
 * showError() use the same binding and the hint cached in init.
 */
package valnevik.com.widgets.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import valnevik.com.databinding.LayoutInputBinding
import valnevik.com.util.ViewUtils

import com.valnevik.R
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener

class InputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    ValueListener {

    private lateinit var inputHint: String
    private var inputType = 0
    private var showDivider: Boolean = true

    /**
     * Inflated with attachToRoot true, so the first access in init both creates the child views
     * and adds them to this LinearLayout.
     */
    private val binding: LayoutInputBinding by lazy {
        DataBindingUtil.inflate<LayoutInputBinding>(LayoutInflater.from(context), R.layout.layout_input, this, true)
    }

    private val shakeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_shake)
    }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, com.valnevik.R.styleable.InputLayout)
            // An unset input_hint falls back to the resource id common_input_hint, and the
            // resolved text is stored as a plain String.
            inputHint = resources.getText(array.getResourceId(com.valnevik.R.styleable.InputLayout_input_hint, R.string.common_input_hint)).toString()
            inputType = array.getInteger(com.valnevik.R.styleable.InputLayout_input_type_mask, 0)
            showDivider = array.getBoolean(com.valnevik.R.styleable.InputLayout_input_show_divider, true)
            array.recycle()
        }

        // Only mask type 1 is applied here. This view registers itself as the value listener for
        // the mask.
        if (inputType == 1) {
            binding.inputView.addTextChangedListener(MaskedTextChangedListener("[00].[00].[0000]",
                false, binding.inputView, null, this))
        }

        binding.inputLayout.hint = inputHint
        if (!showDivider) ViewUtils.hideView(binding.divider, true)
    }

    private fun getInputMaskByType(): MaskedTextChangedListener? {
        return when (inputType) {
            1 -> MaskedTextChangedListener("[00].[00].[0000]", false, binding.inputView, null, this)
            2 -> MaskedTextChangedListener("([000]) [000] [00] [00]", false, binding.inputView, null, this)
            else -> {
                null
            }
        }
    }

    /**
     * Moves the hint from the floating label into the field's own hint and colours it red, so an
     * empty field shows the hint inline, then plays the shake animation.
     */
    fun showError() {
        binding.inputView.hint = inputHint
        binding.inputLayout.hint = null
        binding.inputView.setHintTextColor(ContextCompat.getColor(context, R.color.red))
        binding.inputView.startAnimation(shakeAnimation)
    }

    /**
     * Empty means null or zero length. A field holding only spaces still passes.
     */
    fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.inputView.text)) {
            showError()
            return false
        }

        return true
    }

    /**
     * Required by ValueListener. Mask callbacks arrive here and are dropped.
     */
    override fun onTextChanged(maskApplied: Boolean, extractedValue: String) {
    }
}
