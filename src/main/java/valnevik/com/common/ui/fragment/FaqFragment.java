/*
 * Shows the FAQ web page in a WebView wrapped in a SwipeRefreshLayout. The page is loaded on every
 * resume and loading stops on pause. The WebView stays hidden from the start of each load until
 * the load finishes without a main-frame error. Pull-to-refresh reloads the page, and it is
 * allowed only when the page is scrolled to the top when a touch begins.
 */
package valnevik.com.common.ui.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;

public class FaqFragment extends Fragment {

    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        webView = (WebView) view.findViewById(R.id.web_view);
        // JavaScript is turned on for the FAQ page; the WebView starts hidden and is shown by
        // webViewClient only after a load without errors.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setOnTouchListener(webViewTouchListener);
        webView.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshable_lt);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.pager_tab_strip_color);

        return view;
    }

    @Override
    public void onDetach() {
        // Stops any load in progress and clears the client field; the WebView keeps the client it
        // was given in onCreateView.
        super.onDetach();
        if (webView != null) {
            webView.stopLoading();
            webViewClient = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null)
            webView.stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the FAQ page on every resume, including the first one after onCreateView.
        if (webView != null)
            webView.loadUrl(getResources().getString(R.string.faq_url));
    }

    public WebViewClient webViewClient = new WebViewClient() {
        // Error flag for the current load: cleared in onPageStarted, set by either
        // onReceivedError, and read in onPageFinished to decide whether the page is shown.
        public boolean error;

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the refresh spinner whether or not the load failed.
            swipeRefreshLayout.setRefreshing(false);
            if (!error) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webView.setVisibility(View.GONE);
            error = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            error = true;
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The parameter named error hides the field, hence this.error; failed subresources
            // such as images do not count, only the main page does.
            if (request.isForMainFrame())
                this.error = true;
        }
    };

    public View.OnTouchListener webViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The choice is made once per gesture, on ACTION_DOWN; pull-to-refresh works only when
            // the page is at its top, so scrolling up inside the page does not start a refresh.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Enable disable the parent scrolling
                if (webView.getScrollY() == 0) {
                    // WebView is scrolled to the top
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
            // Returning false lets the WebView still handle the touch for scrolling and links.
            return false;
        }
    };

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reload url
            webView.stopLoading();
            // The spinner started by the pull is cleared in onPageFinished.
            webView.loadUrl(getResources().getString(R.string.faq_url));
        }
    };
}
