/*
 * Shows one passenger as a checkbox. configure sets the label and, after that, a listener that
 * writes each change of the checked state straight onto the Product it was given.
 */
package valnevik.com.railways.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import valnevik.com.cabinet.model.orders.Product
import com.valnevik.R
import kotlinx.android.synthetic.main.refund_passenger_view.view.*

class RefundPassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAtr: Int = 0
) : LinearLayout(context, attrs, defStyleAtr) {
    var selectPassenger : (() -> Unit)? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.refund_passenger_view, this)
    }

    @SuppressLint("SetTextI18n")
    fun configure(ticket: Product) {
        val first = ticket.productInfo.book.userName
        val last = ticket.productInfo.book.userSurname

        // The surname comes before the first name, with one space between them.
        passengerCheckBox.text = "$last $first"

        // The listener writes into the caller's own Product object, so the caller can read
        // ticket.isChecked later to see which passengers were picked.
        passengerCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            ticket.isChecked = isChecked
        }
    }
}
