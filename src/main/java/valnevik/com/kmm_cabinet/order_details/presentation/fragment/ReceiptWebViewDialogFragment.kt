/*
 * Shows a receipt in a full-screen dialog WebView. newInstance packs the URL, optional title and
 * file flag into the arguments, and lazy properties read them back on first use. onViewCreated
 * calls setupWebView, which sets up the toolbar and the progress and visibility callbacks, then
 * loads either the URL itself or, for a file, a viewer page that wraps the encoded URL. The
 * binding lives only from onCreateView until onDestroy.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import valnevik.com.databinding.FragmentWebViewOrderDetailsReceiptBinding
import valnevik.com.widgets.FullScreenDialogFragment
import com.valnevik.R

class ReceiptWebViewDialogFragment : FullScreenDialogFragment() {

    private var _binding: FragmentWebViewOrderDetailsReceiptBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    /**
     * Read from the arguments on first access; requireArguments throws if there is no bundle, but
     * newInstance always sets one.
     */
    private val receiptUrl by lazy { requireArguments().getString(KEY_URL) }
    private val toolbarTitle by lazy { requireArguments().getString(KEY_TITLE) }
    private val isFile by lazy { requireArguments().getBoolean(KEY_FILE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewOrderDetailsReceiptBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_new_close)
            setNavigationOnClickListener {
                dismiss()
            }
            // A null title falls back to the default receipt title resource; newInstance stores
            // null when no title is given.
            title = toolbarTitle ?: getString(R.string.order_detail_receipt_title)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        initToolbar()
        with(binding) {
            webView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        progressBar.progress = newProgress
                    }
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView?,
                        url: String
                    ) {
                        // The WebView is hidden while each page loads, then shown with the
                        // progress bar hidden once loading finishes.
                        webView.isVisible = true
                        progressBar.isVisible = false
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // isVisible resolves to the WebView from the enclosing apply block,
                        // because the client itself is not a View.
                        isVisible = false
                        progressBar.isVisible = true
                    }
                }
                // A null URL loads nothing, so neither client callback fires.
                if (receiptUrl != null) {
                    // Uri.encode percent-encodes the receipt URL so its own ? and & characters
                    // stay inside the url query parameter.
                    if (isFile) {
                        // Files are shown through the Google Docs viewer
                        loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(receiptUrl)}")
                    } else {
                        loadUrl(receiptUrl.orEmpty())
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Child views are removed and the WebView destroyed before the binding reference is
        // dropped.
        binding.webView.removeAllViews()
        binding.webView.destroy()
        _binding = null
        super.onDestroy()
    }


    companion object {

        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_FILE = "is_file"

        /**
         * title and isFile default to null and false, so a bare URL opens as a web page under the
         * default title.
         */
        fun newInstance(url: String, title: String? = null, isFile: Boolean = false) =
            ReceiptWebViewDialogFragment().apply {
                arguments = bundleOf(KEY_URL to url, KEY_TITLE to title, KEY_FILE to isFile)
            }
    }
}
