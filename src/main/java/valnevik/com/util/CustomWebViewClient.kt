package valnevik.com.util

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient of the payment pages: each navigation goes to checkRedirect (its answer is
 * shouldOverrideUrlLoading's), each loaded page to submit, and each load error's description to
 * reportEvent.
 */
class CustomWebViewClient(
    private val reportEvent: (error: String) -> Unit,
    private val submit: (url: String) -> Unit,
    private val checkRedirect: (url: String) -> Boolean
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = checkRedirect(url)

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        submit(url)
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        reportEvent(description)
    }
}
