/*
 * Shows the user's orders inside the navigation drawer as a tabbed pager. When the user is not
 * authorized, onCreate launches authorization with request code 0. A successful result builds the
 * pager, and any other result closes the screen. Tab switches are sent as "orders_tab_changed"
 * analytics events with the page index.
 */
package valnevik.com.cabinet.orders.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.cabinet.orders.ui.adapter.OrdersPagerAdapter
import valnevik.com.common.ui.activity.base.BaseDrawerActivity
import valnevik.com.databinding.ActivityOrdersBinding
import valnevik.com.util.onPageChanged
import valnevik.com.util.PreferencesUtil
import com.valnevik.R

class OrdersActivity : BaseDrawerActivity() {

    lateinit var binding: ActivityOrdersBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // authorization request
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // After login this runs before setupViewPager, the reverse of the
                    // already-authorized path in onCreate.
                    registerIfNeeded()
                    setupViewPager()
                } else finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the orders item is already chosen when the drawer base
        // class sets itself up.
        setCheckedMenuItemId(R.id.nav_orders)

        super.onCreate(savedInstanceState)
        // Inflated without a parent, because setDrawerContentView attaches the root view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_orders, null, false)
        setDrawerContentView(binding.root)

        setupActionBar()
        setupViews(savedInstanceState)

        if (!PreferencesUtil.isUserAuthorized(this))
            startActivityForResult(ChocoAuthorization.getIntent(this), 0)
        else {
            setupViewPager()
            registerIfNeeded()
            reportAnalyticsEvent(this, "my_orders_window", Bundle())
        }
    }

    fun setupViewPager() {
        binding.viewPager.run {
            adapter = OrdersPagerAdapter(this@OrdersActivity, supportFragmentManager)
            // Keeps up to three pages on each side of the current one alive instead of rebuilding
            // them when tabs switch.
            offscreenPageLimit = 3
        }
        binding.ordersTabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        binding.viewPager.onPageChanged {
            reportAnalyticsEvent(this, "orders_tab_changed", Bundle().apply { putInt("index", it) })
        }
        // Sent from setupViews, which runs before the authorization check, so tab 0 is logged even
        // when the pager is only built after login.
        reportAnalyticsEvent(this, "orders_tab_changed", Bundle().apply { putInt("index", 0) })
    }

}
