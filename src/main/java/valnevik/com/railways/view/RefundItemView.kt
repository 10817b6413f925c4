/*
 * Inflates refund_item_view into itself and exposes actionClick, a nullable callback that takes a
 * Refund and stays null until a caller assigns it.
 */
package valnevik.com.railways.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import valnevik.com.cabinet.model.orders.Refund
import com.valnevik.R

class RefundItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAtr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAtr) {

    var actionClick: ((refund: Refund) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.refund_item_view, this)
    }
}
