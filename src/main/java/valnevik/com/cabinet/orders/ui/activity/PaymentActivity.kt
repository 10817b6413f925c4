/*
 * Shows a payment page in a WebView and turns the URLs it visits into outcomes for the order flow.
 * onCreate reads a PaymentLinkResponse and flags from the intent, then setupActionBar and
 * setupViews load the payment link with JavaScript on and start a timer that sends an analytics
 * event. The checkRedirect callback of customWebViewClient passes URLs to shouldHandleRedirect.
 * That method compares each URL with the response's success and failure links and with fixed path
 * fragments. It then opens PaymentResultActivity through onPaymentComplete, finishes with a
 * result, or lets loading go on.
 */
package valnevik.com.cabinet.orders.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.cabinet.ui.activity.PaymentResultActivity
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityPaymentBinding
import valnevik.com.util.CustomWebViewClient
import valnevik.com.util.TimerManager
import valnevik.com.util.extrasOf
import androidx.databinding.DataBindingUtil
import com.valnevik.R
import com.galnemex.extensionkit.toast

class PaymentActivity : BaseUpActivity() {

    /**
     * Set when a /result.jsp URL appears, so that a later payorder/backlink counts as a successful
     * payment instead of just closing the page.
     */
    private var isPaymentResult: Boolean = false
    /**
     * Assigned only in setupViews, so onDestroy depends on setupViews having run.
     */
    private lateinit var timerManager: TimerManager

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        with(binding.paymentView) {
            settings.javaScriptEnabled = true
            // Passes each progress value that WebChromeClient reports, 0 to 100, to the progress
            // bar.
            webChromeClient = PaymentWebChromeClient {
                binding.progressBar.progress = it
            }
            webViewClient = customWebViewClient
            loadUrl(paymentLinkResponse.paymentLink)
        }

        // The callback only sends an analytics event and does not close the page.
        timerManager = TimerManager(1200L) {
            reportAnalyticsEvent(this, "epay_window_timeout", Bundle())
        }.also {
            it.startTimer()
        }
    }

    /**
     * Lazy, so it is built the first time setupViews reads it, after binding is assigned.
     */
    val customWebViewClient: CustomWebViewClient by lazy {
        CustomWebViewClient(reportEvent = {
            reportAnalyticsEvent(this, "epay_payment_error", Bundle().apply { putString("epay_error", it) })
        }, submit = {
            // Submits the form on the result page automatically
            if (it.contains("/result.jsp")) {
                // evaluateJavascript exists from KitKat on, and older versions run the same script
                // by loading it as a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    binding.paymentView.evaluateJavascript("javascript:document.getElementsByTagName('input')[0].click()", null)
                } else {
                    binding.paymentView.loadUrl("javascript:document.getElementsByTagName('input')[0].click()")
                }
            }
        }, checkRedirect = {
            if (shouldHandleRedirect(it)) {
                // When shouldHandleRedirect returns true, the URL is loaded here explicitly, and
                // the callback itself always returns false.
                binding.paymentView.loadUrl(it)
            }
            false
        })
    }

    // Returns true when the WebView should go on loading the URL itself
    fun shouldHandleRedirect(url: String): Boolean = with(paymentLinkResponse) {
        // Branch order matters: a URL that contains successLink and also "order_id" is reported as
        // a success, because the earlier branch wins. For saved-card links the first two branches
        // are skipped, so such URLs fall through to the fragment checks.
        when {
            !isSavedCardLink && url.contains(successLink) -> {
                onPaymentComplete(isPaymentSuccess(url))
                return@with false
            }

            !isSavedCardLink && url.contains(failureLink) -> {
                // The outcome comes from isPaymentSuccess, so a failure URL that also contains
                // successLink is still reported as a success.
                onPaymentComplete(isPaymentSuccess(url))
                return@with false
            }

            url.contains("/result.jsp") -> {
                isPaymentResult = true
                return@with true
            }

            url.contains("payorder/backlink") -> {
                // This branch and the others without an explicit return end at the final return
                // false, which means loading is not continued.
                if (isPaymentResult) {
                    onPaymentComplete(true)
                } else {
                    binding.paymentView.stopLoading()
                    finish()
                }
            }

            // Any remaining URL with "order_id" is treated as a failed payment.
            url.contains("order_id") -> onPaymentComplete(false)

            url.contains("auth.jsp") -> {
                // The wait dialog is hidden only in the card-saved branch below.
                showProgressDialog(R.string.wait)
                return@with true
            }

            url.contains("cards?approved") ||
                    url.contains("registration_backlink") -> {
                hideProgressDialog()
                toast(getString(R.string.card_save_success))
                // A card was saved, so RESULT_OK goes back to the caller.
                setResult(Activity.RESULT_OK)
                finish()
            }

            else -> return@with true
        }
        return@with false
    }

    fun onPaymentComplete(isSuccess: Boolean) {
        // Stops the WebView so that the redirects still in progress do not trigger more branches
        // once the result screen opens.
        binding.paymentView.stopLoading()
        val intent = Intent(this, PaymentResultActivity::class.java).putExtras(
            extrasOf(
                "paymentResult" to isSuccess,
                EXTRA_RAILWAYS to isRailways
            )
        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun isPaymentSuccess(url: String): Boolean {
        // True when the URL contains the success link.
        return url.contains(paymentLinkResponse.successLink).or(url == paymentLinkResponse.successLink)
    }

    override fun setupActionBar() {
        super.setupActionBar()
        // The title comes from the EXTRA_TITLE extra set by getIntent.
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE)
    }

    inner class PaymentWebChromeClient(private val progressChanged: (progress: Int) -> Unit) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progressChanged(newProgress)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so that the timeout event is not sent after the page closes.
        timerManager.stopTimer()
    }

    private lateinit var binding: ActivityPaymentBinding

    private lateinit var paymentLinkResponse: PaymentLinkResponse

    private var isRailways: Boolean = false

    private var isFromBooking: Boolean = false

    override fun onBackPressed() {
        // Going back also reports RESULT_OK, the same result as a saved card.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        reportAnalyticsEvent(this, "epay_window_back_pressed", Bundle())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        // The cast throws if the extra is missing, so this activity must be started through
        // getIntent or start.
        paymentLinkResponse = intent.getParcelableExtra<PaymentLinkResponse>(EXTRA_PAYMENT_LINK_RESPONSE) as PaymentLinkResponse
        isRailways = intent.getBooleanExtra(EXTRA_RAILWAYS, false)
        isFromBooking = intent.getBooleanExtra("is_from_booking", false)

        // binding and paymentLinkResponse must be assigned before setupViews, which uses both.
        setupActionBar()

        setupViews(savedInstanceState)

        reportAnalyticsEvent(
            this, when {
                isRailways -> "railway_epay_window"
                isFromBooking -> "avia_epay_window_from_booking"
                else -> "avia_epay_window"
            }, Bundle()
        )
    }

    companion object {
        private const val EXTRA_PAYMENT_LINK_RESPONSE: String = "payment_link_response"
        private const val EXTRA_RAILWAYS: String = "is_railways"
        private const val EXTRA_TITLE: String = "title"

        /**
         * These keys, including the literal "is_from_booking", must match the ones onCreate reads.
         */
        fun getIntent(
            context: Context,
            paymentLinkResponse: PaymentLinkResponse,
            title: String,
            isRailways: Boolean = false,
            isFromBooking: Boolean = false,
        ): Intent = Intent(context, PaymentActivity::class.java).putExtras(
            extrasOf(
                EXTRA_PAYMENT_LINK_RESPONSE to paymentLinkResponse, EXTRA_TITLE to title,
                EXTRA_RAILWAYS to isRailways,
                "is_from_booking" to isFromBooking
            )
        )

        fun start(
            context: Context,
            paymentLinkResponse: PaymentLinkResponse,
            title: String,
            isRailways: Boolean = false,
            isFromBooking: Boolean = false,
        ) = context.startActivity(getIntent(context, paymentLinkResponse, title, isRailways, isFromBooking))
    }

}
