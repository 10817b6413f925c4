/*
 * Shows a web page inside the app. start puts a link and a title into the launching Intent.
 * onCreate inflates the layout, then sets up the WebView and the action bar from those extras. The
 * WebView runs with JavaScript and DOM storage on, opens pages in place and drives a progress bar
 * while a page loads.
 */
package valnevik.com.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.valnevik.R
import valnevik.com.common.ui.activity.base.BaseUpActivity
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : BaseUpActivity() {

    fun initWebView() = webView.run {
        settings.apply {
            domStorageEnabled = true
            this.loadsImagesAutomatically = true
            this.javaScriptEnabled = true
        }

        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                // The bar is shown again only if it was hidden. So a new load after a finished
                // one, e.g. progress 10 after 100, brings it back, and at 100 it hides.
                if (newProgress < 100 && progressBar.visibility == ProgressBar.GONE) {
                    progressBar.visibility = ProgressBar.VISIBLE
                }
                progressBar.progress = newProgress
                if (newProgress == 100) progressBar.visibility = ProgressBar.GONE
            }
        }
        // A plain WebViewClient keeps navigation inside this view instead of handing links to
        // another app.
        webViewClient = WebViewClient()

        val link = intent.getStringExtra("link")
        // A missing link extra loads nothing and leaves the view blank.
        link?.let { loadUrl(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // setContentView must run first, because the synthetic webView and progressBar lookups
        // need the inflated layout.
        initWebView()
        setupActionBar()
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.apply {
            title = intent.getStringExtra("title")
        }
    }

    companion object {
        fun start(context: Context, link: String, title: String?) {
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("link", link)
                putExtra("title", title)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
