/*
 * Shows one passenger's ticket row. configure fills the name, the place and the supplier ticket
 * number, then ticketStatus styles the row from the first refund in the given list. Text colors,
 * the status icon and statusLayout visibility change only when that list has entries, so a null or
 * empty list keeps the inflated layout's defaults.
 */
package valnevik.com.railways.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import valnevik.com.cabinet.model.orders.OrderTicket
import valnevik.com.cabinet.model.orders.Refund
import com.valnevik.R
import kotlinx.android.synthetic.main.passenger_info_view.view.*

class PassengerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAtr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAtr) {
    init {
        // Inflates the layout into this view itself, so that fullName, statusLayout and the other
        // synthetic properties refer to children of this instance.
        LayoutInflater.from(context).inflate(R.layout.passenger_info_view, this)
    }

    @SuppressLint("SetTextI18n")
    fun configure(ticket: OrderTicket, list: List<Refund>?) {
        fullName.text = "${ticket.firstName} ${ticket.surname}"

        place.text = context.getString(R.string.place_number, ticket.placeNumber)

        ticketNumber.text = ticket.ticketSupplierId

        ticketStatus(list, ticket)

    }

    fun ticketStatus(list: List<Refund>?, ticket: OrderTicket) {
        if (!list.isNullOrEmpty()) {
            statusLayout.visibility = VISIBLE
            // Only the first refund's status sets the styling, and later entries are ignored.
            // Statuses 2, 5 and 7 gray the passenger text and show red with the failure icon.
            // Status 10 shows orange with the waiting icon. Statuses 3, 4 and 6 act only when the
            // ticket is flagged as refunded.
            when (list.first().refund_info.status) {
                2, 5, 7 -> {
                    fullName.setTextColor(context.resources.getColor(R.color.gray_dis))
                    place.setTextColor(context.resources.getColor(R.color.gray_dis_2))
                    ticketNumber.setTextColor(context.resources.getColor(R.color.gray_dis_2))

                    statusRefund.setTextColor(ContextCompat.getColor(context, R.color.red))
                    statusImg.setImageResource(R.drawable.ic_un_success)
                }
                1, 0 -> {

                }
                3, 4, 6 -> {
                    // In this group the status row is hidden instead of styled, and only when
                    // ticket.isRefunded is true; otherwise the row stays visible with its default
                    // colors.
                    if (ticket.isRefunded) {
                        fullName.setTextColor(context.resources.getColor(R.color.gray_dis))
                        place.setTextColor(context.resources.getColor(R.color.gray_dis_2))
                        ticketNumber.setTextColor(context.resources.getColor(R.color.gray_dis_2))
                        statusLayout.visibility = GONE
                    }

                }
                10 -> {
                    statusRefund.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    statusImg.setImageResource(R.drawable.ic_waiting_for_pay)
                }
                else -> Unit
            }
        }
    }
}
