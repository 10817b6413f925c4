/*
 * Shows a count between an increment and a decrement button and passes each click to the owner's
 * callback. It keeps no count of its own, so the owner must call configure with the new value
 * after handling a click. The two enable flags only set each button's activated state.
 */
package valnevik.com.airflow.search.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import valnevik.com.databinding.ViewCounterBinding

class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var onViewIncrement: (() -> Unit)? = null
    var onViewDecrement: (() -> Unit)? = null

    private val binding: ViewCounterBinding =
        ViewCounterBinding.inflate(LayoutInflater.from(context), this, true)

    var isEnabledAddition = true
        set(value) {
            field = value
            binding.incrementButton.isActivated = field
        }

    /**
     * Property initializers do not run the setter, so each button's activated state stays at its
     * layout default until its flag is assigned.
     */
    var isEnabledRemoval = false
        set(value) {
            field = value
            binding.decrementButton.isActivated = field
        }

    init {
        binding.incrementButton.setOnClickListener {
            onViewIncrement?.invoke()
        }

        binding.decrementButton.setOnClickListener {
            onViewDecrement?.invoke()
        }
    }

    fun configure(count: Int) {
        binding.countText.text = count.toString()
    }
}
