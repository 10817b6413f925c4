/*
 * Shows a promo code block: tapping the header collapses or expands a panel, and the button passes
 * the typed code to the host. configure stores isCancel and picks between two states. In the
 * applied state the discounted total is computed and shown. In the other state the original total
 * is reported back. Both states report through changeTotalSum, so the host must set that callback
 * before calling configure.
 */
package valnevik.com.railways.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import valnevik.com.cabinet.model.orders.response.PromocodeResponse
import valnevik.com.railways.extansions.hideView
import valnevik.com.railways.extansions.showView
import valnevik.com.util.StringUtil
import com.valnevik.R
import kotlinx.android.synthetic.main.promo_code_item.view.*

class PromocodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAtr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAtr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.promo_code_item, this)
        // Any state other than VISIBLE counts as collapsed, so both GONE and INVISIBLE panels are
        // shown on a tap.
        title.setOnClickListener {
            if (promoBottom.visibility == VISIBLE) {
                hideView(promoBottom, 200)
            } else {
                showView(promoBottom, 200)
            }
        }

        // The lambda reads isCancel and reculculate when the button is tapped, so it sees the
        // values set later, even though those properties are declared below this block.
        recalculate.setOnClickListener {
            reculculate?.invoke(numberCard.text.toString(), isCancel)
        }

    }

    var isCancel: Boolean = false

    var reculculate: ((number: String, isCancel: Boolean) -> Unit)? = null
    var changeTotalSum: ((totalSum: String) -> Unit)? = null

    fun configure(response: PromocodeResponse, totalSum: Int?, isCancel: Boolean) {
        this.isCancel = isCancel
        if (isCancel) {
            showPromocodeSum(response = response, totalSum = totalSum)
        } else {
            hidePromocodeSum(response = response, totalSum = totalSum)
        }
    }

    fun hidePromocodeSum(response: PromocodeResponse, totalSum: Int?) {
        hideView(contanerOrderSum, 200)
        recalculate.setText(R.string.recalculate)
        // Reports the undiscounted total; when the total is null, nothing is reported.
        totalSum?.let {
            changeTotalSum?.invoke(totalSum.toString())
        }
    }

    fun showPromocodeSum(response: PromocodeResponse, totalSum: Int?) {
        showView(contanerOrderSum, 200)
        recalculate.setText(R.string.cancel_label)
        // the parameter shadows the view of the same name
        this.totalSum.text = totalSum?.toString() ?: ""
        promocodeSum.text =  response.amount
        totalSum?.let {
            // amount must parse as an integer or toInt throws. For example, a totalSum of 1500 and
            // an amount of "200" give 1300, which is formatted for totalToPay and reported
            // unformatted as "1300".
            val result = totalSum - response.amount.toInt()
            totalToPay.text = context.getString(R.string.final_sum_fmt, StringUtil.splitAndReturnPrice(result.toString()))

            changeTotalSum?.invoke(result.toString())
        }

    }


}
