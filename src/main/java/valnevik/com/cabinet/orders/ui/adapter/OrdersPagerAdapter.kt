/*
 * Supplies three order tabs, each an OrdersFragment given a payment-status filter string and a
 * title from the lookups.
 */
package valnevik.com.cabinet.orders.ui.adapter

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import valnevik.com.cabinet.orders.ui.fragment.OrdersFragment

import com.valnevik.R

class OrdersPagerAdapter(
        private val context: Context,
        fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

    companion object {
        val paymentStatusLookup = hashMapOf(0 to "all", 1 to "0", 2 to "1")
        val titleLookup = hashMapOf(0 to R.string.orders_all, 1 to R.string.orders_payment_pending, 2 to R.string.orders_payment_completed)
    }

    /**
     * Positions missing from either lookup fall back to the "all" filter and the all-orders title.
     */
    override fun getItem(position: Int) =
            OrdersFragment.newInstance(paymentStatusLookup[position] ?: "all")
    override fun getPageTitle(position: Int) =
            context.getString(titleLookup[position] ?: R.string.orders_all)

    /**
     * Matches the three keys in both lookups.
     */
    override fun getCount() = 3

}
