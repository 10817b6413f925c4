/*
 * Runs a card payment or card registration page in a WebView and turns its navigation into app
 * results. onCreate reads a PaymentLinkResponse from the "payment_link" extra, plus the title and
 * railway flag, before setupViews loads the payment link. Every navigation passes through
 * shouldOverrideUrlLoading to shouldHandleRedirect, which either reloads the URL in the same view
 * or ends the flow. Success or failure links open PaymentResultActivity, and card-save markers
 * finish with RESULT_OK.
 */
package valnevik.com.cabinet.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valnevik.R;

import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.util.TimerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CardWebViewActivity extends BaseUpActivity {
    public WebView mWebView;
    public String mUrl;
    public String mTitle;
    public ProgressBar mProgressBar;
    public PaymentLinkResponse mPaymentLinkResponse;
    public boolean mIsRailways;

    public class CardWebChromeClient extends WebChromeClient {
        private CardWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Feeds the page load percentage, from 0 to 100, into the progress bar.
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_webview);

        // Must be present, because the next line dereferences it without a check.
        mPaymentLinkResponse = getIntent().getParcelableExtra("payment_link");

        mUrl = mPaymentLinkResponse.getPaymentLink();
        mTitle = getIntent().getStringExtra("title");

        mIsRailways = getIntent().getBooleanExtra("is_railways", false);

        // The railway flag picks the analytics window name here; onPaymentComplete forwards it
        // again.
        reportAnalyticsEvent(this, mIsRailways ? "railway_epay_window" : "avia_epay_window", new Bundle());

        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mWebView = findViewById(R.id.cards_webview);
        WebSettings webSettings = mWebView.getSettings();
        // Needed for the script that onPageFinished injects on result.jsp.
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new CardWebChromeClient());
        mWebView.loadUrl(mUrl);
        mProgressBar = findViewById(R.id.progress);

        // The tick callback does nothing. Only completion matters, and it reports an epay timeout
        // event.
        new TimerManager(1200L, 0L, new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long secondsUntilFinished) {
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                reportAnalyticsEvent(CardWebViewActivity.this, "epay_window_timeout", new Bundle());
                return null;
            }
        });
    }

    @TargetApi(19)
    public final boolean shouldHandleRedirect(String url) {
        // True means the caller loads the URL in this view; false means nothing is loaded. Checks
        // run in order, so a URL matching the success or failure link ends the flow even if it
        // also contains auth.jsp.
        if (url.contains(mPaymentLinkResponse.getSuccessLink()) || url.contains(mPaymentLinkResponse.getFailureLink())) {
            onPaymentComplete(isPaymentSuccess(url));
            return false;
        } else if (url.contains("auth.jsp")) {
            showProgressDialog(R.string.wait);
            return true;
        } else if (url.contains("cards?approved") || url.contains("registration_backlink")) {
            hideProgressDialog();
            Toast.makeText(this, R.string.card_save_success, Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
            return false;
        } else {
            return true;
        }
    }

    public final boolean isPaymentSuccess(String url) {
        // A URL containing the success link counts as success. Anything else that reaches here,
        // such as the failure link, yields false.
        return url.contains(mPaymentLinkResponse.getSuccessLink()) || url.equals(mPaymentLinkResponse.getSuccessLink());
    }

    public final void onPaymentComplete(boolean isSuccessful) {
        // Started as a new task, and this screen then finishes, so back does not return to the
        // payment page.
        Intent paymentResultIntent = new Intent(this, PaymentResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        paymentResultIntent.putExtra("paymentResult", isSuccessful);
        paymentResultIntent.putExtra("is_railways", getIntent().getBooleanExtra("is_railways", false));
        startActivity(paymentResultIntent);
        finish();
    }

    public WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // Load errors are ignored
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            mWebView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            // On result.jsp, the first input element is clicked by script. evaluateJavascript
            // needs API 19, so older devices run the script as a javascript: URL.
            if (url.contains("/result.jsp")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("javascript:document.getElementsByTagName('input')[0].click()", null);
                } else {
                    mWebView.loadUrl("javascript:document.getElementsByTagName('input')[0].click()");
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides the page while it loads, so only the progress bar shows until onPageFinished.
            mWebView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldHandleRedirect(url)) {
                mWebView.loadUrl(url);
            }
            // Always true, so the WebView never navigates on its own. Loading happens only through
            // the explicit loadUrl above.
            return true;
        }
    };
}
