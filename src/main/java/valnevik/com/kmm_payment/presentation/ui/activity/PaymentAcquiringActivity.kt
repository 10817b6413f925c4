/*
 * Shows an HTML payment page inside a WebView and closes with a result code once the page
 * navigates to a success or error address. onCreate inflates the binding, sets up the toolbar,
 * then configures the WebView. The chrome client feeds load progress into the progress bar. The
 * web client swaps the WebView and the progress bar while each page loads, and watches navigations
 * for the result address. Closing the toolbar returns result code 2 instead.
 */
package valnevik.com.kmm_payment.presentation.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import valnevik.com.common.ui.activity.base.BaseActivity
import valnevik.com.databinding.ActivityPaymentAcquiringBinding
import com.valnevik.R
import java.util.regex.Pattern

class PaymentAcquiringActivity : BaseActivity() {

    lateinit var binding: ActivityPaymentAcquiringBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentAcquiringBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        setupWebView()
    }

    fun initToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_new_close)
            setNavigationOnClickListener {
                // Code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
                // tell a manual close apart from a payment outcome.
                setResult(2)
                finish()
            }
            title = getString(R.string.activity_booking_payment_title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing child views and then destroying the WebView releases its resources with the
        // activity.
        binding.paymentView.apply {
            removeAllViews()
            destroy()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        initToolbar()
        binding.paymentView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Values run from 0 to 100, matching the progress bar's default maximum.
                    binding.progressBar.progress = newProgress
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String) {
                    binding.paymentView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The page stays hidden behind the progress bar until onPageFinished shows it
                    // again.
                    binding.paymentView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                // Closes the screen once the payment page redirects to its success or error result
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    // Group 6 is the final success or error segment; groups 1 to 5 only constrain
                    // the path's shape, with each id segment exactly 36 hex or dash characters.
                    val pattern = Pattern.compile("https://www.travel-shop.example/payments/([a-z-]+)/([0-9a-f-]{36})/([0-9a-f-]{36})/([0-9a-f-]{36})/([a-z-]+)/(success|error)")
                    val matcher = pattern.matcher(url)

                    // find() looks for a match anywhere in the URL, so an address ending in
                    // /success stops the load, sets RESULT_OK and finishes the activity.
                    while(matcher.find()) {
                        when(matcher.group(6)) {
                            "success" -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                                return true
                            }
                            "error" -> {
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                                return true
                            }
                        }
                    }

                    // Any other URL is left for the WebView to load as usual.
                    return false
                }
            }

            // The extra holds HTML markup rather than an address, loaded with no base URL; if the
            // extra is absent, nothing loads and the progress bar stays as laid out.
            intent.getStringExtra("web_link")?.let {
                loadDataWithBaseURL(null, it, "text/html; charset=UTF-8", "UTF-8", null)
            }
        }
    }
}
