/*
 * Feeds a pager two order-list fragments, avia at position 0 and railways at position 1, and
 * resumes only the page currently shown.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import valnevik.com.kmm_cabinet.order_list.presentation.fragment.AviaOrderListFragment
import valnevik.com.kmm_cabinet.order_list.presentation.fragment.RailwaysOrderListFragment

class OrdersPagerAdapter(fragmentManager: FragmentManager):FragmentPagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Created once with the adapter; getItem returns these same instances instead of building new
     * ones.
     */
    val ordersFragments = arrayOf(AviaOrderListFragment.newInstance(), RailwaysOrderListFragment.newInstance())

    override fun getCount(): Int {
        return ordersFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return ordersFragments[position]
    }

}
