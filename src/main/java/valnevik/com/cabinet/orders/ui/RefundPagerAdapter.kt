/*
 * Supplies a fixed two-page pager of refund forms for one order and its products. Page 0 is the
 * simple refund and page 1 the automatic refund. Every page gets the same order id and product
 * list.
 */
package valnevik.com.cabinet.orders.ui

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.orders.ui.fragment.CreateRefundFragment

import com.valnevik.R

class RefundPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val orderId: String,
    private val tickets: ArrayList<Product>
) : FragmentPagerAdapter(
    fragmentManager
) {
    // The second page is the automatic refund
    override fun getItem(position: Int) =
        CreateRefundFragment.getInstance(orderId, tickets, position == 1)

    /**
     * getItem and getPageTitle are written for exactly these two positions.
     */
    override fun getCount() = 2

    override fun getPageTitle(position: Int): String? {
        return when (position) {
            0 -> context.getString(R.string.simple_refund_text)
            // Any other position gets no title.
            1 -> context.getString(R.string.autorefund_text)
            else -> null
        }
    }
}
