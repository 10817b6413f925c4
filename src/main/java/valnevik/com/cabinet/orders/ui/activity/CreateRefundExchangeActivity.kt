/*
 * Hosts either an order exchange form or a refund flow, chosen by the "type" extra read once in
 * onCreate. An exchange puts one CreateExchangeFragment into the container and hides the tabs. Any
 * other value, including a missing extra, builds a tabbed RefundPagerAdapter from the order id and
 * product list. showSuccessRefundFragment later swaps the container for a success screen, and
 * finishWithResult closes the screen with RESULT_OK. The companion builds the launching Intent
 * with the three extras.
 */
package valnevik.com.cabinet.orders.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.orders.data.SuccessRefundMessage
import valnevik.com.cabinet.orders.ui.RefundPagerAdapter
import valnevik.com.cabinet.orders.ui.fragment.CreateExchangeFragment
import valnevik.com.cabinet.orders.ui.fragment.SuccessRefundFragment
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityCreateRefundBinding
import valnevik.com.util.ViewUtils
import com.valnevik.R

class CreateRefundExchangeActivity : BaseUpActivity() {

    lateinit var binding: ActivityCreateRefundBinding

    /**
     * Assigned only in the refund branch of setupViews, so it stays uninitialized when type is
     * "exchange".
     */
    lateinit var pagerAdapter: RefundPagerAdapter

    /**
     * Must be set before setupActionBar and setupViews run, because both branch on it.
     */
    lateinit var type: String

    /**
     * Reports RESULT_OK only to a caller that started this screen for a result, such as one using
     * getIntent with startActivityForResult.
     */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_refund)

        // A missing extra becomes "", which falls into the refund branch in setupViews.
        type = intent.getStringExtra("type") ?: ""

        setupActionBar()
        setupViews(savedInstanceState)
    }

    override fun setupActionBar() {
        super.setupActionBar()

        // Only "exchange" gets its own title; every other type keeps the title set by the base
        // class.
        when (type) {
            "exchange" -> supportActionBar!!.title = getString(R.string.activity_create_exchange_title)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        when (type) {
            "exchange" -> {
                // The exchange form is a single page, so the tab strip is hidden.
                ViewUtils.hideView(binding.tabLayout, true)

                supportFragmentManager.beginTransaction().replace(
                        R.id.container,
                        CreateExchangeFragment.getInstance(intent.getStringExtra("order_id") ?: "")
                ).commit()
            }
            else -> {
                val orderId = intent.getStringExtra("order_id") ?: ""
                val products = intent.getParcelableArrayListExtra<Product>("products") ?: arrayListOf()
                pagerAdapter = RefundPagerAdapter(
                        supportFragmentManager,
                        this,
                        orderId,
                        products
                )

                binding.viewPager.adapter = pagerAdapter
                binding.tabLayout.setupWithViewPager(binding.viewPager)
            }
        }
    }

    /**
     * Replaces whatever the container holds and hides the tabs, so the refund pager's tabs stop
     * showing once the refund succeeds.
     */
    fun showSuccessRefundFragment(message: SuccessRefundMessage) {
        ViewUtils.hideView(binding.tabLayout, true)

        supportFragmentManager.beginTransaction().replace(
                R.id.container,
                SuccessRefundFragment.getInstance(message)
        ).commit()
    }

    companion object {

        /**
         * Only builds the Intent, leaving the caller to start it, for example for a result.
         */
        fun getIntent(context: Context, orderId: String, products: ArrayList<Product>, type: String): Intent {
            return Intent(context, CreateRefundExchangeActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("products", products)
                putExtra("type", type)
            }
        }

        /**
         * Starts the activity at once and still returns the Intent it used.
         */
        fun start(context: Context, orderId: String, products: ArrayList<Product>, type: String): Intent {
            return Intent(context, CreateRefundExchangeActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("products", products)
                putExtra("type", type)
                context.startActivity(this)
            }
        }

    }

}
