/*
 * A counter widget with minus and plus buttons and a label that holds a count between 0 and
 * maxQuantity. Each click steps the count, then updateViews redraws the buttons and label, and
 * then the listener receives the new count. The listener must be set before the first click,
 * because both click handlers call it without checking.
 */
package valnevik.com.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import valnevik.com.databinding.LayoutQuantityWidgetBinding
import com.valnevik.R

class QuantityView : LinearLayout {
    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate()
    }

    private lateinit var quantityWidgetBinding: LayoutQuantityWidgetBinding

    /**
     * The upper bound of the count. The plus button shows its disabled image when the count equals
     * it.
     */
    private var maxQuantity = 9

    /**
     * The setter drops any value above maxQuantity, so with a bound of 9, assigning 10 leaves the
     * old count in place.
     */
    private var quantity = 0
        set(value) {
            if (value <= maxQuantity) {
                field = value
            }
        }

    private lateinit var quantityUpdateListener: QuantityUpdateListener

    interface QuantityUpdateListener {
        fun onQuantityUpdated(quantity: Int)
    }

    fun setQuantityUpdateListener(quantityUpdateListener: QuantityUpdateListener) {
        this.quantityUpdateListener = quantityUpdateListener
    }

    /**
     * At 0 the count stays at 0, but the views are still refreshed and the listener is still given
     * the unchanged value. Increase behaves the same way at maxQuantity.
     */
    fun handleDecreaseClick() {
        if (quantity > 0) {
            quantity--
        }
        updateViews()

        quantityUpdateListener.onQuantityUpdated(quantity)
    }

    fun handleIncreaseClick() {
        if (quantity < maxQuantity) {
            quantity++
        }
        updateViews()

        quantityUpdateListener.onQuantityUpdated(quantity)
    }

    /**
     * Every constructor calls this. It attaches the inflated layout to this view and wires the
     * clicks, and the final updateViews replaces the starting images with ones that match the
     * count.
     */
    fun onCreate() {
        quantityWidgetBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.layout_quantity_widget, this, true)

        quantityWidgetBinding.increaseButton.apply {
            background = ContextCompat.getDrawable(context, R.drawable.plus_button_enabled)
            setOnClickListener { handleIncreaseClick() }
        }

        quantityWidgetBinding.decreaseButton.apply {
            background = ContextCompat.getDrawable(context, R.drawable.minus_button_disabled)
            setOnClickListener { handleDecreaseClick() }
        }

        updateViews()
    }

    /**
     * With a bound of 9, a count of 9 gives a disabled plus and an enabled minus, and a count of 0
     * gives the reverse.
     */
    fun updateViews() {
        val increaseButtonStateImg = if (quantity == maxQuantity) {
            R.drawable.plus_button_disabled
        } else {
            R.drawable.plus_button_enabled
        }

        val decreaseButtonStateImg = if (quantity == 0) {
            R.drawable.minus_button_disabled
        } else {
            R.drawable.minus_button_enabled
        }

        quantityWidgetBinding.increaseButton.background =
            ContextCompat.getDrawable(context, increaseButtonStateImg)
        quantityWidgetBinding.decreaseButton.background =
            ContextCompat.getDrawable(context, decreaseButtonStateImg)

        quantityWidgetBinding.quantityLabel.text =
            context.getString(R.string.quantity_fmt, quantity)
    }
}
