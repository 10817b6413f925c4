/*
 * Hosts the refund flow as fragments in one container and serves as their RefundsNavigation. On
 * first creation it opens a RefundNumberFragment. That fragment is bound to the order and customer
 * when both intent extras are non-empty, and uses the auth variant otherwise. Fragments are
 * swapped with replace, tagged by class name, with or without a back-stack entry.
 */
package valnevik.com.railways.refunds

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.railways.refunds.number.presentation.RefundNumberFragment
import com.valnevik.R

class NewRefundsActivity : BaseUpActivity(), RefundsNavigation {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_refunds)
        setupActionBar()
        // Skipped on recreation, so the fragment that the fragment manager restores is not
        // replaced by a fresh one.
        if (savedInstanceState == null) {
            setUpInitialFragment()
        }
    }

    fun setUpInitialFragment() {
        val orderId = intent.getStringExtra("order_id")
        val customerId = intent.getStringExtra("customer_id")
        // A missing or empty value in either extra falls back to the auth variant.
        if (!orderId.isNullOrEmpty() && !customerId.isNullOrEmpty()) {
            navigateWithoutBackStack(RefundNumberFragment.newInstance(orderId, customerId, true))
        } else {
            navigateWithoutBackStack(RefundNumberFragment.newInstanceForAuth())
        }
    }

    override fun finishRefundProcess() {
        finish()
    }

    override fun navigateTo(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.refundFragmentsContainer, fragment, fragment.javaClass.name)
            // Pressing back returns to the fragment that was replaced.
            addToBackStack(fragment.javaClass.name)
            commit()
        }
    }

    /**
     * Used for the first screen, so pressing back there leaves the activity instead of showing an
     * empty container.
     */
    override fun navigateWithoutBackStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.refundFragmentsContainer, fragment, fragment.javaClass.name)
            commit()
        }
    }

    companion object {

        /**
         * These extra keys must match the ones read in setUpInitialFragment.
         */
        fun start(context: Context, orderId: String, customerId: String) {
            val intent = Intent(context, NewRefundsActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("customer_id", customerId)
            }
            context.startActivity(intent)
        }
    }

}
