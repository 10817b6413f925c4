/*
 * Shows an order's payment screen and keeps its header in step with order data from a view model.
 * onCreate starts collecting results, then asks the view model to sync the order named by the
 * order_id extra. A loaded result stores the order number and builds the header from it. The copy
 * menu item sends that stored number back to the view model.
 */
package valnevik.com.kmm_payment.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityPaymentKmmBinding
import valnevik.com.kmm_payment.presentation.action.PaymentAction
import valnevik.com.kmm_payment.presentation.result.PaymentResult
import valnevik.com.kmm_payment.presentation.viewmodel.PaymentViewModel
import com.valnevik.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentActivity : BaseUpActivity() {

    val paymentViewModel: PaymentViewModel by viewModel()
    lateinit var binding: ActivityPaymentKmmBinding
    /**
     * Stays null until a loaded result arrives, so copying does nothing before then.
     */
    var orderNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentKmmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()

        // The collector is launched before the dispatch below and runs until the activity's
        // lifecycle ends; results other than a loaded order are ignored.
        lifecycleScope.launch {
            paymentViewModel.getPaymentResult().collect { result ->
                when(result) {
                    is PaymentResult.OrderPaymentLoaded -> {
                        orderNumber = result.orderNumber
                        setupDefaultActionBar(result.orderNumber)
                    }
                    else -> Unit
                }
            }
        }

        // Without an order_id extra no sync is requested and the header is never filled in.
        intent.getStringExtra("order_id")?.let { orderId ->
            paymentViewModel.dispatch(PaymentAction.SyncOrder(orderId))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_avia_payment, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_copy_order_id -> {
                // The event is reported even when no order number is loaded yet.
                reportAnalyticsEvent(this, "avia_payment_copy_pressed")
                orderNumber?.let { orderNumber ->
                    paymentViewModel.dispatch(PaymentAction.CopyOrderNumber(orderNumber))
                }
            }
        }

        // Every item counts as handled, so the base class never sees any menu selection.
        return true
    }

    fun setupDefaultActionBar(orderNumber: String?) {
        supportActionBar?.let {
            // DISPLAY_HOME_AS_UP | DISPLAY_SHOW_TITLE
            it.setDisplayOptions(12)
            binding.titleView.text = getString(R.string.order_payment_title_fmt, orderNumber)
        }
        // Custom view display is turned on separately from the options set above.
        supportActionBar?.setDisplayShowCustomEnabled(true)

        toolbar?.setNavigationOnClickListener {
            reportAnalyticsEvent(this@PaymentActivity, "avia_payment_back_pressed")
            // The back tap is reported before the default back handling runs.
            onBackPressed()
        }
    }

    companion object {

        /**
         * Both factories set the order_id extra that onCreate reads; this one also adds the order
         * number as an Int extra.
         */
        fun getIntent(context: Context, orderId: String, orderNumber: Int): Intent =
            Intent(context, PaymentActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("monolith_order_number", orderNumber)
            }

        fun getIntent(context: Context, orderId: String): Intent =
            Intent(context, PaymentActivity::class.java).apply {
                putExtra("order_id", orderId)
            }
    }
}
