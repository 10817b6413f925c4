/*
 * Shows a visa-details form whose embedded switch chooses between an info container and a warning
 * view. The view listens to the switch, swaps the two views' visibility for each tag, then passes
 * the same tag to a callback the caller supplies.
 */
package valnevik.com.widgets.booking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import valnevik.com.databinding.ViewVisaInfoBinding
import valnevik.com.util.ViewUtils
import valnevik.com.widgets.common.CustomSwitchView

import com.valnevik.R

class VisaInfoView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr), CustomSwitchView.SwitchListener{

    private val binding : ViewVisaInfoBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.view_visa_info, this, true) as ViewVisaInfoBinding
    }

    /**
     * Must be set through setSwitchListener before the switch changes, since onSwitchChanged reads
     * it every time and an unset lateinit throws.
     */
    private lateinit var listener: (String) -> Unit

    init {
        binding.visaSwitch.setSwitchListener(this)
    }

    override fun onSwitchChanged(tag: String) {
        when(tag) {
            "positive" -> {
                ViewUtils.showView(binding.cardInfoContainer)
                ViewUtils.hideView(binding.warningView, true)
            }
            "negative" -> {
                ViewUtils.hideView(binding.cardInfoContainer, true)
                ViewUtils.showView(binding.warningView)
            }
        }

        listener(tag)
    }

    fun setSwitchListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Stops at the first input whose validate returns false, so later inputs are not checked on
     * that call.
     */
    fun validate(): Boolean {
        return  binding.birthCountryInput.validate() && binding.visaEditionCityInput.validate() &&
                binding.visaIssuedDateInput.validate()   && binding.visaNumberInput.validate() &&
                binding.visaEditionCountryInput.validate()
    }

}
