/*
 * Shows either fare rules or an offer page in a WebView, chosen by an integer "type" extra in the
 * launching intent. For type 0 the rules come from a two-step chain: the combination data
 * presenter loads first, and its success callback starts the tariff rules presenter, whose HTML
 * result is rendered in the web view. For type 1 a URL is loaded directly, taken from the "ofert"
 * extra or, when that is absent, from a string resource. The web view clients drive the progress
 * bar, and a load error from either presenter shows the shared HTTP error.
 */
package valnevik.com.avia.ui.activity.booking

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import valnevik.com.avia.model.booking.response.CombinationDataResponse
import valnevik.com.avia.presenter.booking.CombinationDataPresenter
import valnevik.com.avia.presenter.booking.CombinationDataView
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityShowRulesBinding
import valnevik.com.presenter.orders.GetTarifPresenter
import valnevik.com.presenter.orders.GetTarifView
import valnevik.com.util.ViewUtils

import com.valnevik.R

class ShowRulesActivity : BaseUpActivity(), GetTarifView, CombinationDataView {
    private lateinit var binding: ActivityShowRulesBinding
    /**
     * Lazy, so the presenters are only built on the type-0 path; this one is first touched in
     * onCombinationDataLoaded.
     */
    private val rulesPresenter by lazy { GetTarifPresenter(this) }
    private val combinationDataPresenter by lazy { CombinationDataPresenter(this) }
    private var urlOfertaRailways: String? = null
    /**
     * Defaults to 1, so a launch without a "type" extra shows the offer page.
     */
    private var type: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_rules)
        // Must be read before setupActionBar and setupViews, because both branch on it.
        type = intent.getIntExtra("type", 1)
        urlOfertaRailways = intent.getStringExtra("ofert")
        setupActionBar()
        setupViews(savedInstanceState)
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar
        // Type 0 gets the reservation label; every other value, including the default 1, gets the
        // offer label.
        title = if (type == 0) getString(R.string.order_ticket_reservation_label) else  getString(R.string.order_ticket_oferta_label)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        binding.webView.webViewClient = RulesWebViewClient()
        binding.webView.webChromeClient = RulesWebChromeClient()
        binding.webView.settings.javaScriptEnabled = true


        // Only 0 and 1 are handled; any other type leaves the web view without content.
        when (type) {
            // First step of the type-0 chain; the tariff rules request is made only after this
            // succeeds.
            0 -> combinationDataPresenter.loadCombinationData(
                intent.getStringExtra("session_id").orEmpty(),
                intent.getStringExtra("db_id").orEmpty(),
                intent.getStringExtra("ff_package_id")
            )
            1 -> {
                val url = urlOfertaRailways
                if (url != null) {
                    binding.webView.loadUrl(url)
                } else {
                    // Reached from start(context), which passes no "ofert" extra.
                    binding.webView.loadUrl(getString(R.string.oferta_link))
                }
            }
        }
    }

    /**
     * Shows the progress bar when a page starts loading and hides it once the page finishes.
     */
    inner class RulesWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            ViewUtils.showView(binding.progressBar)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            ViewUtils.hideView(binding.progressBar, true)
        }
    }

    inner class RulesWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // Keeps the bar in step with the page's load percentage between start and finish.
            binding.progressBar.progress = newProgress
        }
    }

    override fun onTarifLoadComplete(tariffRules: String) {
        ViewUtils.hideView(binding.progressBar, true)

        // The rules arrive as an HTML string rather than a URL, so they are rendered directly with
        // no base URL.
        binding.webView.loadDataWithBaseURL(null, tariffRules, "text/html", "utf-8", null)
    }

    override fun onTarifLoadError(throwable: Throwable) {
        showHttpError()
    }

    override fun onCombinationDataLoaded(response: CombinationDataResponse) {
        // Reached only on type 0; reuses the same intent extras that fed the combination request.
        rulesPresenter.loadTarifRules(
            intent.getStringExtra("session_id").orEmpty(),
            intent.getStringExtra("db_id"),
            intent.getStringExtra("ff_package_id")
        )
    }

    override fun onCombinationDataError(e: Throwable?) {
        showHttpError()
    }

    companion object {
        fun start(
            context: Context,
            sessionId: String,
            dbId: String,
            fareFamilyId: String,
            type: Int
        ) {
            context.startActivity(
                Intent(context, ShowRulesActivity::class.java)
                    .putExtra("session_id", sessionId)
                    .putExtra("db_id", dbId)
                    .putExtra("ff_package_id", fareFamilyId)
                    .putExtra("type", type)
            )
        }

        /**
         * Sets only "ofert", so type falls back to 1 and this URL is loaded.
         */
        fun startRailwaysRules(context: Context, url: String) {
            val intent = Intent(context, ShowRulesActivity::class.java)
            intent.putExtra("ofert", url)
            context.startActivity(intent)
        }

        /**
         * No extras at all: type 1 and a null offer URL, so the string resource link is loaded.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ShowRulesActivity::class.java))
        }
    }
}
