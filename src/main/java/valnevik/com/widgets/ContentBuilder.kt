/*
 * Inflates a simple payment info item and places the root of a caller-supplied binding inside its
 * additional container.
 */
package valnevik.com.widgets

import android.content.Context
import android.text.method.LinkMovementMethod
import androidx.databinding.ViewDataBinding
import valnevik.com.databinding.LayoutSimplePaymentInfoItemBinding
import valnevik.com.util.inflateBinding
import com.valnevik.R

open class ContentBuilder(
    open val context: Context
) {

    /**
     * Must be assigned before build(), otherwise reading this lateinit throws.
     */
    lateinit var additionalBinding: ViewDataBinding

    fun build(): LayoutSimplePaymentInfoItemBinding {
        return context.inflateBinding<LayoutSimplePaymentInfoItemBinding>(R.layout.layout_simple_payment_info_item).apply {
            additionalContainer.addView(additionalBinding.root)
            // Makes link spans in infoLabel respond to taps.
            infoLabel.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
